/*
 * Bridges an OkHttp asynchronous call to a suspended coroutine: the callback resumes the
 * continuation with a BaseResponse<Boolean> parsed by the shared Gson instance, or with null on a
 * network failure, a non-successful status or a parse error.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

internal class BooleanResponseAltCallback(
    private val continuation: CancellableContinuation<BaseResponse<Boolean>?>
) : Callback {

    /**
     * Gson TypeToken subclass that keeps the full generic type, which erasure would otherwise
     * lose.
     */
    private class BooleanResponseAltType : TypeToken<BaseResponse<Boolean>>()

    override fun onFailure(call: Call, e: IOException) {
        /**
         * Guards against resuming a continuation that was cancelled or already resumed.
         */
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val baseResponse: BaseResponse<Boolean>? = if (response.isSuccessful) {
            try {
                val json = response.body?.string().orEmpty()
                GsonProvider.gson.fromJson<BaseResponse<Boolean>>(json, BooleanResponseAltType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        if (continuation.isActive) {
            continuation.resume(baseResponse)
        }
    }
}
