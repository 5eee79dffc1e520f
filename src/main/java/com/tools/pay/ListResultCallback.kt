/*
 * Turns an OkHttp response into the SKU list from a BaseResponse envelope and resumes the waiting
 * coroutine with it, typed as Any?, or with null.
 */
package com.tools.pay

import com.tools.pay.entity.Sku
import com.tools.pay.net.BaseResponse
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class ListResultCallback(private val continuation: CancellableContinuation<Any?>) : Callback {

    @Suppress("UNCHECKED_CAST")
    private class SkuListTypeToken : TypeToken<BaseResponse<List<Sku>>>()

    override fun onFailure(call: Call, e: IOException) {
        /**
         * Network failures are printed before the coroutine is resumed with null.
         */
        e.printStackTrace()
        val cont = continuation
        if (cont.isActive) cont.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val cont = continuation
        val json = response.successBodyText()
        // Empty text from successBodyText skips parsing and resumes with null.
        val result: Any? = if (json.isNotEmpty()) {
            try {
                val bt = GsonProvider.gson.fromJson<BaseResponse<List<Sku>>>(
                    json, SkuListTypeToken().type
                )
                // Only the inner result list is passed on; the envelope is discarded, and a
                // missing result gives null.
                if (bt?.result != null && bt.result is List<*>) bt.result else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (cont.isActive) cont.resume(result)
    }
}
