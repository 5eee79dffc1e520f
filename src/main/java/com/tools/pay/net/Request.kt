/*
 * Sends the payment SDK's HTTP requests with OkHttp and turns the JSON replies into entity objects
 * or success flags. login and logout block the calling thread with execute(). Every other public
 * call suspends in suspendCancellableCoroutine and enqueues its call; a callback later resumes the
 * coroutine with the parsed value or null. All URLs start from baseUrl(), which reads
 * PaySdk.payConfig on every call. The two OkHttp clients are built lazily on first use: logout
 * uses the short-timeout one, and every other call uses the normal one.
 */
package com.tools.pay.net

import androidx.annotation.WorkerThread
import com.google.gson.reflect.TypeToken
import com.tools.pay.AuthInterceptor
import com.tools.pay.GsonProvider
import com.tools.pay.HeaderInterceptor
import com.tools.pay.LogInterceptor
import com.tools.pay.PayPreferences
import com.tools.pay.PaySdk
import com.tools.pay.SandBox
import com.tools.pay.ApiUrlBuilder
import com.tools.pay.BaseResponseCallback
import com.tools.pay.BooleanResponseAltCallback
import com.tools.pay.BooleanResponseCallback
import com.tools.pay.FunctionalPlanCallback
import com.tools.pay.FunctionalPlanCallback2
import com.tools.pay.ObjectResponseCallback
import com.tools.pay.PkgConfigCallback
import com.tools.pay.SubscribeRecordListCallback
import com.tools.pay.SubscribeStatusListCallback
import com.tools.pay.entity.AlipayAuthInfo
import com.tools.pay.entity.FunctionalPlan
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.entity.PkgConfig
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.entity.SubscribeStatus
import com.tools.pay.entity.CommonPayReq
import com.tools.pay.entity.PayOrderStatus
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import com.tools.pay.successBodyText
import com.tools.pay.toJsonBody
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Response

import okhttp3.internal.EMPTY_REQUEST
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * Singleton holding the clients, URL rules and one method per endpoint; the private Callback
 * classes parse replies and never throw into the waiting coroutine.
 */
object Request {

    /**
     * Header name that login sends with value "true" on its POST.
     */
    const val HEAD_REGISTER = "Register"

    /**
     * lazy() runs ClientFactory once, on first access, with the default synchronized mode, so
     * concurrent first callers share one client. The JvmName keeps the delegated property's
     * generated getter from clashing on the JVM with the getClient() function below.
     */
    @get:JvmName("lazyClient")
    private val client by lazy(ClientFactory())

    /**
     * 短超时客户端，用于某些接口使用（如登出）
     */
    private val shortTimeoutClient by lazy(ShortTimeoutClientFactory())

    /**
     * 获取普通客户端
     */
    fun getClient(): OkHttpClient {
        // Every call except logout goes through this one shared instance, so they share its
        // connection pool and interceptors.
        return client
    }

    /** The base URL, for ApiUrlBuilder. */
    val path: String get() = baseUrl()

    /**
     * Used to put customData into request maps as its JSON text, a String, rather than as the map
     * itself.
     */
    fun toJson(data: Any): String {
        return GsonProvider.gson.toJson(data)
    }






    /**
     * The sandbox environment always wins, even when a baseUrl is configured. Otherwise a null or
     * empty baseUrl selects the default production host. A configured value loses at most one
     * trailing "/", so a value ending in "/" joins cleanly with paths that start with "/".
     */
    fun baseUrl(): String {
        return if (PaySdk.payConfig.environment == SandBox) {
            "https://sandbox.payment.example"
        } else {
            if (PaySdk.payConfig.baseUrl.isNullOrEmpty()) {
                "https://api.payment.example"
            } else {
                PaySdk.payConfig.baseUrl?.removeSuffix("/") ?: ""
            }
        }
    }

    /**
     * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize the
     * result field as SubscribeInfo despite type erasure.
     */
    private class SubscribeInfoTypeToken : TypeToken<BaseResponse<SubscribeInfo>>()
    /**
     * Resumes its continuation exactly once with a SubscribeInfo or null. Network errors, empty
     * bodies, parse errors and a result of another type all give null rather than an exception.
     */
    private class SubscribeInfoCallback(private val continuation: CancellableContinuation<SubscribeInfo?>) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            // Empty text is treated as "no result" and skips parsing.
            val responseBody = response.successBodyText()
            val info = if (responseBody.isNotEmpty()) {
                try {
                    val type = SubscribeInfoTypeToken().type
                    // Parsed against the concrete type but read as BaseResponse<*>. The safe cast
                    // then gives null when result is missing or not a SubscribeInfo.
                    val resp = GsonProvider.gson.fromJson<BaseResponse<*>>(responseBody, type)
                    (resp?.result as? SubscribeInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            // Skips resuming once the coroutine is no longer active, for example after it was
            // cancelled while the call was in flight.
            if (continuation.isActive) {
                continuation.resume(info)
            }
        }
    }

    private class LoginTypeToken : TypeToken<BaseResponse<User>>()

    /**
     * 登录流程
     * - 请求登录/注册接口
     * - 持久化是否新人
     */
    @WorkerThread
    fun login(): Boolean {
        val url = ApiUrlBuilder.appendAndGet(this, StringBuilder(), "/api/v2/user/login")
        val request = okhttp3.Request.Builder()
            .url(url)
            .header(HEAD_REGISTER, "true")
            .post(EMPTY_REQUEST)
            .build()
        return try {
            val resp = getClient().newCall(request).execute()
            // A non-2xx reply becomes "", for which Gson returns null, so ok ends up false.
            val body = if (resp.isSuccessful) resp.body?.string().orEmpty() else ""
            val userResp: BaseResponse<User>? = GsonProvider.gson.fromJson(body, LoginTypeToken().type)
            val ok = userResp?.isSuccess() == true
            // isNewUser is written only after a successful reply; a null user stores false. A
            // failed login leaves the stored value unchanged.
            if (ok) {
                val user = userResp?.result as User?
                PayPreferences.isNewUser = user?.isNewUser == true
            }
            ok
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 登出流程
     * - 使用短超时客户端请求登出接口
     */
    @WorkerThread
    fun logout(): Boolean {
        // Blocking GET on the short-timeout client, which adds HeaderInterceptor but not
        // AuthInterceptor.
        val url = ApiUrlBuilder.appendAndGet(this, StringBuilder(), "/api/v1/user/logout")
        val request = okhttp3.Request.Builder()
            .url(url)
            .get()
            .build()
        return try {
            val resp = shortTimeoutClient.newCall(request).execute()
            val body = if (resp.isSuccessful) resp.body?.string().orEmpty() else ""
            // An empty body from a non-2xx reply makes JSONObject throw, which the catch turns
            // into false.
            val json = JSONObject(body)
            val message = json.optJSONObject("message")
            // Success needs message.code to be exactly 200. A missing message gives null, and a
            // missing code gives 0; both return false.
            val code = message?.optInt("code")
            code == 200
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The URL is built by string concatenation on baseUrl() rather than through ApiUrlBuilder,
     * with orderNo inserted as a path segment.
     */
    suspend fun queryOrderStatus(orderNo: String?): PayOrderStatus? = suspendCancellableCoroutine { continuation ->
        val url = "${baseUrl()}/api/v1/sku/payment/${orderNo}"
        val request = okhttp3.Request.Builder()
            .url(url)
            .get()
            .build()
        // Returns immediately; the coroutine stays suspended until PayOrderStatusCallback resumes
        // it.
        getClient().newCall(request).enqueue(PayOrderStatusCallback(continuation))
    }


    private class PayOrderStatusTypeToken : TypeToken<BaseResponse<PayOrderStatus>>()
    /**
     * Same parse-or-null pattern as SubscribeInfoCallback, for PayOrderStatus.
     */
    private class PayOrderStatusCallback(private val continuation: CancellableContinuation<PayOrderStatus?>) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            val responseBody = response.successBodyText()
            val payReq = if (responseBody.isNotEmpty()) {
                try {
                    val type = PayOrderStatusTypeToken().type
                    val resp = GsonProvider.gson.fromJson<BaseResponse<*>>(responseBody, type)
                    (resp?.result as? PayOrderStatus)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            if (continuation.isActive) {
                continuation.resume(payReq)
            }
        }
    }



    /**
     * GET whose parsed result comes back through AlipayAuthCallback; null covers every kind of
     * failure.
     */
    suspend fun fetchAlipayAuthInfo(): AlipayAuthInfo? = suspendCancellableCoroutine { continuation ->
        val url = ApiUrlBuilder.appendAndGet(this, StringBuilder(), "/api/v1/user/ali/auth/param")
        val request = okhttp3.Request.Builder()
            .url(url)
            .get()
            .build()
        getClient().newCall(request).enqueue(AlipayAuthCallback(continuation))
    }


    private class AlipayAuthTypeToken : TypeToken<BaseResponse<AlipayAuthInfo>>()
    /**
     * Resumes with an AlipayAuthInfo or null, following the same rules as the other parse-or-null
     * callbacks.
     */
    private class AlipayAuthCallback(private val continuation: CancellableContinuation<AlipayAuthInfo?>) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            val responseBody = response.successBodyText()
            val authInfo = if (responseBody.isNotEmpty()) {
                try {
                    val type = AlipayAuthTypeToken().type
                    val resp = GsonProvider.gson.fromJson<BaseResponse<*>>(responseBody, type)
                    (resp?.result as? AlipayAuthInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }

            if (continuation.isActive) {
                continuation.resume(authInfo)
            }
        }
    }

    suspend fun fetchSubscribeInfo(payChannel: Int?): SubscribeInfo? = suspendCancellableCoroutine { continuation ->
        var url = ApiUrlBuilder.appendAndGet(this, StringBuilder(), "/api/v1/user/subscribe/info")
        // The query string is added only for a non-null channel; for example, payChannel = 2
        // appends "?payChannel=2", and null sends the bare path.
        if (payChannel != null) {
            url += "?payChannel=${payChannel}"
        }

        val request = okhttp3.Request.Builder()
            .url(url)
            .get()
            .build()

        getClient().newCall(request).enqueue(SubscribeInfoCallback(continuation))
    }



    /**
     * Creates a payment order for a SKU and suspends until CommonPayCallback yields the payment
     * request data, or null on any failure.
     */
    suspend fun createSkuPayOrder(
        skuId: String?,
        customData: Map<String, Any>?,
        userName: String?
    ): CommonPayReq? = suspendCancellableCoroutine { continuation ->
        val url = ApiUrlBuilder.appendAndGet(this, StringBuilder(), "/api/v1/sku/payment/pay")
        
        // skuId is always present, even when null, and payType is fixed at 1.
        val paramsMap = mutableMapOf<String, Any?>(
            "skuId" to skuId,
            "payType" to 1
        )
        
        if (customData != null) {
            val customDataJson = toJson(customData)
            paramsMap["customData"] = customDataJson
        }
        // userName is omitted from the body entirely when null, unlike skuId.
        if (userName != null) {
            paramsMap["userName"] = userName
        }

        val request = okhttp3.Request.Builder()
            .url(url)
            .post(paramsMap.toJsonBody())
            .build()

        getClient().newCall(request).enqueue(CommonPayCallback(continuation))
    }


    private class CommonPayTypeToken : TypeToken<BaseResponse<CommonPayReq>>()
    /**
     * Parse-or-null callback for CommonPayReq; it logs parse and network exceptions and resumes
     * only while the coroutine is active.
     */
    private class CommonPayCallback(private val continuation: CancellableContinuation<CommonPayReq?>) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            val responseBody = response.successBodyText()
            val payReq = if (responseBody.isNotEmpty()) {
                try {
                    val type = CommonPayTypeToken().type
                    val resp = GsonProvider.gson.fromJson<BaseResponse<*>>(responseBody, type)
                    (resp?.result as? CommonPayReq)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            
            if (continuation.isActive) {
                continuation.resume(payReq)
            }
        }
    }






    // ============== 荣耀支付验证相关方法 ==============

    suspend fun verifyHonor(purchaseToken: String?, customData: Map<String, Any>?): Boolean {
        // The URL and body are prepared before suspending; only the enqueue happens inside the
        // suspending block.
        val url = ApiUrlBuilder.appendAndGet(this, StringBuilder(), "/api/v1/payment/honor/verify")
        val paramsMap = mutableMapOf<String, Any?>("purchaseToken" to purchaseToken)
        if (customData != null) {
            val customDataJson = toJson(customData)
            paramsMap["customData"] = customDataJson
        }
        // Suspends for the raw BaseResponse; the callback leaves success checking to the code
        // below.
        val resp = suspendCancellableCoroutine<BaseResponse<*>?> { continuation ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(paramsMap.toJsonBody())
                .build()
            getClient().newCall(request).enqueue(HonorVerifyCallback(continuation))
        }
        // Success is read from the response's message, not its result. A null response from a
        // network error, non-2xx status or parse error returns false.
        return resp?.message?.isSuccess() == true
    }


    private class HonorVerifyTypeToken : TypeToken<BaseResponse<Any>>()
    /**
     * Unlike the earlier callbacks, it checks isSuccessful itself and reads the body directly, and
     * it does not log network failures.
     */
    private class HonorVerifyCallback(private val continuation: CancellableContinuation<BaseResponse<*>?>) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            var resp: BaseResponse<*>? = null
            if (response.isSuccessful) {
                try {
                    val responseBody = response.body?.string()
                    val type = HonorVerifyTypeToken().type
                    // A null body is parsed as "", for which Gson returns null, so resp stays
                    // null.
                    resp = GsonProvider.gson.fromJson<BaseResponse<*>>(responseBody ?: "", type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (continuation.isActive) {
                continuation.resume(resp)
            }
        }
    }

    /**
     * Sends purchaseData under "originalJson" and signature under "dataSignature", plus customData
     * as JSON text when given, and returns true only when the reply's message reports success.
     */
    suspend fun verifyHuawei(purchaseData: String?, signature: String?, customData: Map<String, Any>?): Boolean {
        val url = ApiUrlBuilder.appendAndGet(this, StringBuilder(), "/api/v1/payment/huawei/verify")
        val paramsMap = mutableMapOf<String, Any?>(
            "originalJson" to purchaseData,
            "dataSignature" to signature
        )
        if (customData != null) {
            val customDataJson = toJson(customData)
            paramsMap["customData"] = customDataJson
        }
        val resp = suspendCancellableCoroutine<BaseResponse<*>?> { continuation ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(paramsMap.toJsonBody())
                .build()
            getClient().newCall(request).enqueue(HuaweiVerifyCallback(continuation))
        }
        return resp?.message?.isSuccess() == true
    }


    private class HuaweiVerifyTypeToken : TypeToken<BaseResponse<Any>>()
    /**
     * Same behaviour as HonorVerifyCallback: null on network failure, non-2xx status or parse
     * error, otherwise the parsed BaseResponse.
     */
    private class HuaweiVerifyCallback(private val continuation: CancellableContinuation<BaseResponse<*>?>) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            var resp: BaseResponse<*>? = null
            if (response.isSuccessful) {
                try {
                    val responseBody = response.body?.string()
                    val type = HuaweiVerifyTypeToken().type
                    resp = GsonProvider.gson.fromJson<BaseResponse<*>>(responseBody ?: "", type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (continuation.isActive) {
                continuation.resume(resp)
            }
        }
    }

    /**
     * Posts name and pwd as a JSON body; true only when the reply's message reports success.
     */
    suspend fun vipAudit(name: String?, pwd: String?): Boolean {
        val url = ApiUrlBuilder.appendAndGet(this, StringBuilder(), "/api/v1/vip/audit")
        val paramsMap = mapOf("name" to name, "pwd" to pwd)
        val resp = suspendCancellableCoroutine<BaseResponse<*>?> { continuation ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(paramsMap.toJsonBody())
                .build()
            getClient().newCall(request).enqueue(VipAuditCallback(continuation))
        }
        return resp?.message?.isSuccess() == true
    }


    private class VipAuditTypeToken : TypeToken<BaseResponse<Any>>()
    /**
     * Same raw-response callback pattern as HonorVerifyCallback, used by vipAudit.
     */
    private class VipAuditCallback(private val continuation: CancellableContinuation<BaseResponse<*>?>) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            var resp: BaseResponse<*>? = null
            if (response.isSuccessful) {
                try {
                    val responseBody = response.body?.string()
                    val type = VipAuditTypeToken().type
                    resp = GsonProvider.gson.fromJson<BaseResponse<*>>(responseBody ?: "", type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (continuation.isActive) {
                continuation.resume(resp)
            }
        }
    }

    /**
     * Helper for the endpoints below: a GET whose URL is built through ApiUrlBuilder from the
     * given path.
     */
    private fun get(path: String) = okhttp3.Request.Builder()
        .url(ApiUrlBuilder.appendAndGet(this, StringBuilder(), path)).get().build()

    /**
     * Helper for the endpoints below: a POST to an ApiUrlBuilder URL with the map as its JSON
     * body.
     */
    private fun post(path: String, body: Map<String, Any?>) = okhttp3.Request.Builder()
        .url(ApiUrlBuilder.appendAndGet(this, StringBuilder(), path)).post(body.toJsonBody()).build()

    /**
     * Posts {"apps": apps}. The callback resumes with Any?, and the cast checks only that the
     * value is a List or null; element types are not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun queryWhetherSubscribe(apps: List<Map<String, String>>): List<SubscribeStatus>? =
        suspendCancellableCoroutine<Any?> { continuation ->
            getClient().newCall(post("/api/v1/user/subscribe/status", mapOf("apps" to apps))).enqueue(SubscribeStatusListCallback(continuation))
        } as List<SubscribeStatus>?

    suspend fun clearVipTime(): BaseResponse<Any>? = suspendCancellableCoroutine { continuation ->
        getClient().newCall(post("/api/v1/vip/clear", emptyMap<String, Any>())).enqueue(BaseResponseCallback(continuation))
    }

    /**
     * A null from the callback is replaced by BaseResponse(null, false), so callers always get a
     * value.
     */
    suspend fun cancelSubscribe(payChannel: Int): BaseResponse<Boolean> = suspendCancellableCoroutine { continuation ->
        getClient().newCall(post("/api/v1/user/subscribe/cancel", mapOf("payChannel" to payChannel)))
            .enqueue(BooleanResponseCallback(continuation))
    } ?: BaseResponse(null, false)

    /**
     * Same endpoint as cancelSubscribe, but it identifies the subscription by subId and uses a
     * different callback class; null is replaced the same way.
     */
    suspend fun cancelSubscribeBySubId(subId: Long): BaseResponse<Boolean> = suspendCancellableCoroutine { continuation ->
        getClient().newCall(post("/api/v1/user/subscribe/cancel", mapOf("subId" to subId)))
            .enqueue(BooleanResponseAltCallback(continuation))
    } ?: BaseResponse(null, false)

    /**
     * Suspends until PkgConfigCallback resumes with the package config or null.
     */
    suspend fun queryPkgConfig(): PkgConfig? = suspendCancellableCoroutine { continuation ->
        getClient().newCall(get("/api/v1/pkg/config")).enqueue(PkgConfigCallback(continuation))
    }

    /**
     * Suspends until FunctionalPlanCallback resumes with the plan or null.
     */
    suspend fun queryFunctionalModulePlan(): FunctionalPlan? = suspendCancellableCoroutine { continuation ->
        getClient().newCall(get("/api/v1/functional/plan")).enqueue(FunctionalPlanCallback(continuation))
    }

    /**
     * The safe cast turns null or any value of another type into a default-constructed
     * FunctionalPlanGroup, so the result is never null.
     */
    suspend fun queryFunctionalPlanGroup(): FunctionalPlanGroup = suspendCancellableCoroutine<Any?> { continuation ->
        getClient().newCall(get("/api/v1/functional/plan/group")).enqueue(FunctionalPlanCallback2(continuation))
    } as? FunctionalPlanGroup ?: FunctionalPlanGroup()

    /**
     * A null or non-List value becomes an empty list; element types are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun querySubscribeRecord(): List<SubscribeRecord> = suspendCancellableCoroutine<Any?> { continuation ->
        getClient().newCall(get("/api/v1/user/subscribe/record")).enqueue(SubscribeRecordListCallback(continuation))
    } as? List<SubscribeRecord> ?: emptyList()

    /**
     * The body carries payOrderId, channel and refundOptions. The callback's BaseResponse<Any>? is
     * re-typed to BaseResponse<Any?>?, which is the same object, and null becomes
     * BaseResponse(null, null).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun refund(payOrderId: String?, channel: Int, refundOptions: Int): BaseResponse<Any?> =
        (suspendCancellableCoroutine<BaseResponse<Any>?> { continuation ->
            val body = mapOf("payOrderId" to payOrderId, "channel" to channel, "refundOptions" to refundOptions)
            getClient().newCall(post("/api/v1/sku/payment/refund", body)).enqueue(ObjectResponseCallback(continuation))
        } as BaseResponse<Any?>?) ?: BaseResponse(null, null)

    /**
     * 创建普通的OkHttpClient
     */
    private class ClientFactory : Function0<OkHttpClient> {
        // Runs once, from the lazy delegate. logEnable is read only here, so changing it later
        // does not affect the built client.
        override fun invoke(): OkHttpClient {
            // MODERN_TLS plus a cleartext spec, so both TLS and plain http URLs are accepted.
            val connectionSpecs = listOf(
                ConnectionSpec.MODERN_TLS,
                ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
            )

            // Interceptors run in the order added: AuthInterceptor, then HeaderInterceptor, then
            // LogInterceptor when enabled. The logger therefore sees the request after the first
            // two have acted on it.
            val builder = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .connectionSpecs(connectionSpecs)
                .addInterceptor(AuthInterceptor())
                .addInterceptor(HeaderInterceptor())

            if (PaySdk.payConfig.logEnable) {
                builder.addInterceptor(LogInterceptor())
            }

            return builder.build()
        }
    }

    /**
     * 创建短超时的OkHttpClient
     */
    private class ShortTimeoutClientFactory : Function0<OkHttpClient> {
        /**
         * Built on first use, which is logout's call. It matches ClientFactory except for the 10 s
         * timeouts and the missing AuthInterceptor.
         */
        override fun invoke(): OkHttpClient {
            val connectionSpecs = listOf(
                ConnectionSpec.MODERN_TLS,
                ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
            )

            val builder = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS) // 短超时
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .connectionSpecs(connectionSpecs)
                .addInterceptor(HeaderInterceptor())

            if (PaySdk.payConfig.logEnable) {
                builder.addInterceptor(LogInterceptor())
            }

            return builder.build()
        }
    }

}
