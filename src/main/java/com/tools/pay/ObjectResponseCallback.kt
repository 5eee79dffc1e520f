/*
 * Suspends a coroutine on an OkHttp call and resumes it with an untyped BaseResponse<Any>, whose
 * result is whatever Gson builds for an Any field; a failure, a non-successful status or a parse
 * error resumes with null.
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

internal class ObjectResponseCallback(
    private val continuation: CancellableContinuation<BaseResponse<Any>?>
) : Callback {

    private class ObjectResponseType : TypeToken<BaseResponse<Any>>()

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val baseResponse: BaseResponse<Any>? = if (response.isSuccessful) {
            try {
                val json = response.body?.string().orEmpty()
                GsonProvider.gson.fromJson<BaseResponse<Any>>(json, ObjectResponseType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        // Skips resuming once the caller has been cancelled, since the continuation is no longer
        // waiting.
        if (continuation.isActive) {
            continuation.resume(baseResponse)
        }
    }
}
