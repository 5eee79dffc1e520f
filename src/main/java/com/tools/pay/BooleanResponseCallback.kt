/*
 * Adapts an OkHttp Callback into a coroutine result: onFailure and onResponse each resume the
 * given continuation, delivering a BaseResponse<Boolean> parsed with the shared Gson instance, or
 * null whenever the request fails, the status is unsuccessful or the body cannot be parsed.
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

internal class BooleanResponseCallback(
    private val continuation: CancellableContinuation<BaseResponse<Boolean>?>
) : Callback {

    private class BooleanResponseType : TypeToken<BaseResponse<Boolean>>()

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val baseResponse: BaseResponse<Boolean>? = if (response.isSuccessful) {
            try {
                // A missing body is read as empty text, and string() consumes and closes the body,
                // so it can be read only once.
                val json = response.body?.string().orEmpty()
                GsonProvider.gson.fromJson<BaseResponse<Boolean>>(json, BooleanResponseType().type)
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
