/*
 * Resumes a suspended coroutine with the list of SubscribeRecord entries read from an OkHttp
 * response, or with null on network failure, empty body text or a parse error.
 */
package com.tools.pay

import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.net.BaseResponse
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class SubscribeRecordListCallback(private val continuation: CancellableContinuation<Any?>) : Callback {

    @Suppress("UNCHECKED_CAST")
    private class SubscribeRecordListTypeToken : TypeToken<BaseResponse<List<SubscribeRecord>>>()

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        val cont = continuation
        if (cont.isActive) cont.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val cont = continuation
        val json = response.successBodyText()
        val result: Any? = if (json.isNotEmpty()) {
            try {
                val bt = GsonProvider.gson.fromJson<BaseResponse<List<SubscribeRecord>>>(
                    json, SubscribeRecordListTypeToken().type
                )
                // The envelope is unwrapped here, so the caller receives the bare list as Any? and
                // must cast it.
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
