/*
 * Bridges an OkHttp async call to a suspended coroutine. It resumes the continuation once with the
 * parsed BaseResponse. It resumes with null on network failure, an unsuccessful status or a parse
 * exception, so callers see every failure as null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class BaseResponseCallback(private val continuation: CancellableContinuation<BaseResponse<Any>?>) : Callback {

	override fun onFailure(call: Call, e: IOException) {
		if (continuation.isActive) {
			continuation.resumeWith(Result.success(null))
		}
	}

	override fun onResponse(call: Call, response: Response) {
		var baseResponse: BaseResponse<Any>? = null
		if (response.isSuccessful) {
			try {
				val responseText = response.body?.string() ?: ""
				baseResponse = GsonProvider.getGson().fromJson(
					responseText, BaseResponseTypeToken().type
					) as BaseResponse<Any>?
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		// Resuming only while active skips a continuation that was already cancelled.
		if (continuation.isActive) {
			continuation.resumeWith(Result.success(baseResponse))
		}
	}

	class BaseResponseTypeToken : TypeToken<BaseResponse<Any>>()
}
