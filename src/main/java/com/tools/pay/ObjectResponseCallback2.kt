/*
 * Resumes a suspended coroutine with the result of an OkHttp call: the body read by Gson as
 * BaseResponse<Any>, or null when the request fails, the status is not successful or parsing
 * throws.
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

internal class ObjectResponseCallback2(private val continuation: CancellableContinuation<BaseResponse<Any>?>) :
    Callback {

    private class ObjectResponseTypeToken : TypeToken<BaseResponse<Any>>()

    override fun onFailure(call: Call, e: IOException) {
        val cont = continuation
        if (cont.isActive) cont.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val parsed: BaseResponse<Any>? = if (response.isSuccessful) {
            try {
                // A missing body becomes an empty string, which Gson reads as null rather than
                // throwing.
                val json = response.body?.string() ?: ""
                GsonProvider.gson.fromJson(json, ObjectResponseTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        val cont = continuation
        // The isActive check skips resuming once the waiting coroutine has been cancelled or
        // already resumed.
        if (cont.isActive) cont.resume(parsed)
    }
}
