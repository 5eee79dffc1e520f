/*
 * Wraps a Gson-parsed server reply: a typed result, the "ret" status code and the server time, all
 * read-only to callers.
 */
package com.product.base.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BaseResponse<T>  {
    @SerializedName("result")
    var result: T? = null
        private set

    @SerializedName("ret")
    var code: Int = 0
        private set

    @SerializedName("serverTime")
    var serverTime: Long = 0
        private set

    fun isSuccess(): Boolean {
        // Only a code of exactly 200 succeeds, so the default 0 counts as failure.
        return 200 == code
    }
}
