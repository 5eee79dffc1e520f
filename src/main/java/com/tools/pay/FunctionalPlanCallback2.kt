/*
 * Turns an asynchronous OkHttp call into a result for a suspended coroutine, resuming it with a
 * parsed plan group or with null. Network errors, non-success status codes, empty bodies and parse
 * exceptions all resume with null, so the caller only has to check for null. Gson gets the generic
 * wrapper type from FunctionalPlanGroupToken.
 */
package com.tools.pay

import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class FunctionalPlanCallback2(private val continuation: CancellableContinuation<Any?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive)
            continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val result: FunctionalPlanGroup? = if (response.isSuccessful) {
            try {
                val responseStr = response.body?.string() ?: ""
                if (responseStr.isNotEmpty()) {
                    val baseResult = GsonProvider.gson.fromJson<BaseResponse<FunctionalPlanGroup>>(
                        responseStr,
                        FunctionalPlanGroupToken().type
                    )
                    // A null wrapper or a result that is not a FunctionalPlanGroup also yields
                    // null.
                    baseResult?.result as? FunctionalPlanGroup

                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // The resume is skipped when the coroutine has already been cancelled or completed.
        if (continuation.isActive)
            continuation.resume(result)
    }
}
