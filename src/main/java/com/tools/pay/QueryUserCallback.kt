/*
 * Connects an OkHttp callback to a suspended coroutine by resuming it with the parsed User. It
 * resumes with null on a network failure, a failed status, an empty body, a parse error or a
 * missing result. The isActive checks stop a resume of a continuation that has already been
 * cancelled.
 */
package com.tools.pay

import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class QueryUserCallback(private val continuation: CancellableContinuation<User?>) :
    Callback {

    override fun onFailure(call: Call, e: IOException) {        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val resp = response.successBodyText()
        var result: User? = null
        if (!resp.isNullOrEmpty()) {
            try {
                // UserResponseToken supplies the full generic type so Gson can build
                // BaseResponse<User>.
                val body = GsonProvider.gson.fromJson<BaseResponse<User>>(
                    resp,
                    UserResponseToken().type
                )
                // The type check also rejects a null result.
                if (body?.result is User) {
                    result = body.result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
