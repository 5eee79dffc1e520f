/*
 * Adapts an OkHttp callback to a coroutine waiting for a StrategyResult. The result is unwrapped
 * from the parsed BaseResponse. A network failure, an unsuccessful status, an empty body, a parse
 * exception or a result of another type resumes the continuation with null instead of throwing.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.StrategyResult
import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class StrategyCallback(private val continuation: CancellableContinuation<StrategyResult?>) : Callback {
	override fun onFailure(call: Call, e: IOException) {
		e.printStackTrace()
		if (continuation.isActive) {
			continuation.resumeWith(Result.success(null))
		}
	}

	override fun onResponse(call: Call, response: Response) {
		// An unsuccessful status is read as empty text, so its body is never parsed and the result
		// is null.
		val responseText = if (response.isSuccessful) {
			response.body?.string() ?: ""
		} else {
			""
		}
		val strategyResult = if (responseText.isNotEmpty()) {
			try {
				val baseResponse = GsonProvider.getGson().fromJson(
					responseText, StrategyTypeToken().type
					) as? BaseResponse<*>
				baseResponse?.result as? StrategyResult
			} catch (e: Exception) {
				e.printStackTrace()
				null
			}
		} else {
			null
		}
		// Skips resuming once the waiting coroutine has been cancelled.
		if (continuation.isActive) {
			continuation.resumeWith(Result.success(strategyResult))
		}
	}

	class StrategyTypeToken : TypeToken<BaseResponse<StrategyResult>>()
}
