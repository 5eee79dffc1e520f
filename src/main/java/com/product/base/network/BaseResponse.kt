package com.product.base.network

import androidx.annotation.Keep
import s4.b_2

@Keep
class BaseResponse<T>  {
    @b_2("result")
    var result: T? = null
        private set

    @b_2("ret")
    var code: Int = 0
        private set

    @b_2("serverTime")
    var serverTime: Long = 0
        private set

    /**
     * Success means the server's "ret" field equals 200, and a missing field leaves code at 0,
     * which counts as failure.
     */
    fun isSuccess(): Boolean {
        return 200 == code
    }
}
