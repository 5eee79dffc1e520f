/*
 * Completes a suspended coroutine with the EasyPayData carried in a server reply. onFailure logs
 * the IOException and yields null; on a response, the text from successBodyText is parsed through
 * a generic TypeToken and the result is unwrapped from BaseResponse.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.EasyPayData
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

internal class EasyPayCallback(
    private val continuation: CancellableContinuation<EasyPayData?>
) : Callback {

    private class EasyPayResponseType : TypeToken<BaseResponse<EasyPayData>>()

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val json = response.successBodyText()
        var payData: EasyPayData? = null
        // Empty text skips parsing, so payData stays null.
        if (json.isNotEmpty()) {
            try {
                val baseResponse = GsonProvider.gson.fromJson<BaseResponse<EasyPayData>>(
                    json,
                    EasyPayResponseType().type
                )
                if (baseResponse?.result is EasyPayData) {
                    payData = baseResponse.result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The resume call is skipped once the caller has been cancelled.
        if (continuation.isActive) {
            continuation.resume(payData)
        }
    }
}
