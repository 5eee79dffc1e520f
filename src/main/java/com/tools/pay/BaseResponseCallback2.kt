/*
 * Bridges an asynchronous OkHttp call to a suspended coroutine, resuming it with the body parsed
 * as a generic BaseResponse or with null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class BaseResponseCallback2(private val continuation: CancellableContinuation<BaseResponse<Any>?>) :
    Callback {

    /**
     * Subclassing TypeToken keeps the generic type BaseResponse<Any> for Gson, which type erasure
     * would otherwise lose.
     */
    private class BaseResponseTypeToken : TypeToken<BaseResponse<Any>>()

    override fun onFailure(call: Call, e: IOException) {
        val cont = continuation
        if (cont.isActive) cont.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // A non-2xx status, a missing body or unparseable JSON all resume with null, so callers
        // cannot tell these cases apart.
        val parsed: BaseResponse<Any>? = if (response.isSuccessful) {
            try {
                val json = response.body?.string() ?: ""
                GsonProvider.gson.fromJson(json, BaseResponseTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        val cont = continuation
        if (cont.isActive) cont.resume(parsed)
    }
}
