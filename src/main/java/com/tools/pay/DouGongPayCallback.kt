/*
 * Turns an OkHttp response into a DouGongPayData value for a suspended coroutine. The text from
 * successBodyText is parsed as BaseResponse<DouGongPayData> and only its result is passed on; a
 * network error, empty text, a parse exception or a null result all resume the continuation with
 * null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.DouGongPayData
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

internal class DouGongPayCallback(
    private val continuation: CancellableContinuation<DouGongPayData?>
) : Callback {

    private class DouGongPayResponseType : TypeToken<BaseResponse<DouGongPayData>>()

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val json = response.successBodyText()
        var payData: DouGongPayData? = null
        if (json.isNotEmpty()) {
            try {
                val baseResponse = GsonProvider.gson.fromJson<BaseResponse<DouGongPayData>>(
                    json,
                    DouGongPayResponseType().type
                )
                // The is-check also rejects a null result and smart-casts it, so payData stays
                // null unless a typed result was present.
                if (baseResponse?.result is DouGongPayData) {
                    payData = baseResponse.result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (continuation.isActive) {
            continuation.resume(payData)
        }
    }
}
