/*
 * Resolves a suspended request for a FunctionalPlan from an OkHttp call. Transport errors are
 * logged and resume with null; otherwise the reply text is decoded as BaseResponse<FunctionalPlan>
 * through a TypeToken subclass and the inner result is returned.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.FunctionalPlan
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

internal class FunctionalPlanCallback(
    private val continuation: CancellableContinuation<FunctionalPlan?>
) : Callback {

    /**
     * The subclass form keeps the generic argument available to Gson at runtime.
     */
    private class FunctionalPlanResponseType : TypeToken<BaseResponse<FunctionalPlan>>()

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val json = response.successBodyText()
        var plan: FunctionalPlan? = null
        if (json.isNotEmpty()) {
            try {
                val baseResponse = GsonProvider.gson.fromJson<BaseResponse<FunctionalPlan>>(
                    json,
                    FunctionalPlanResponseType().type
                )
                if (baseResponse?.result is FunctionalPlan) {
                    plan = baseResponse.result
                }
            } catch (e: Exception) {
                // A parse exception is logged and swallowed, leaving plan null so the caller still
                // resumes.
                e.printStackTrace()
            }
        }

        if (continuation.isActive) {
            continuation.resume(plan)
        }
    }
}
