/*
 * Adapts an OkHttp callback to a coroutine waiting for a PkgConfig. The config is unwrapped from
 * the BaseResponse result. A network failure, empty body text, a parse exception or a result of
 * another type resumes the continuation with null. Resuming happens only while the continuation is
 * active.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.PkgConfig
import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class PkgConfigCallback(private val continuation: CancellableContinuation<PkgConfig?>) : Callback {

	override fun onFailure(call: Call, e: IOException) {
		e.printStackTrace()
		if (continuation.isActive) {
			continuation.resumeWith(Result.success(null))
		}
	}

	override fun onResponse(call: Call, response: Response) {
		val responseText = response.successBodyText()
		val config = if (responseText.isNotEmpty()) {
			try {
				val baseResponse = GsonProvider.getGson().fromJson(
					responseText, PkgConfigTypeToken().type
					) as? BaseResponse<*>
				// The safe casts yield null instead of throwing when the parsed result is not a
				// PkgConfig.
				baseResponse?.result as? PkgConfig
			} catch (e: Exception) {
				e.printStackTrace()
				null
			}
		} else {
			null
		}
		if (continuation.isActive) {
			continuation.resumeWith(Result.success(config))
		}
	}

	class PkgConfigTypeToken : TypeToken<BaseResponse<PkgConfig>>()
}
