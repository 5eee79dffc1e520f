/*
 * Wraps the push SDK and the notice server behind one singleton. init builds the shared authQuery
 * string, then starts the push agent on an IO coroutine, registers the device and installs the
 * click and message handlers. A successful registration stores the device token and posts it to
 * the bind endpoint. Each suspend query wraps one asynchronous OkHttp call in a cancellable
 * continuation; its callback class parses the JSON with Gson and resumes with a fallback value on
 * any failure. Every request reads authQuery, so init must run first, and the list callback writes
 * serverTime, which the next page request reads.
 */
package com.tools.pay

import android.content.Context
import android.net.Uri
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.PushMessage
import com.tools.pay.entity.PushPage
import com.tools.pay.entity.PushResponse
import com.tools.pay.utils.Logger
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.api.UPushSettingCallback
import com.umeng.message.entity.UMessage
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.TlsVersion

/**
 * 推送 SDK
 * 封装友盟推送服务，负责推送注册、消息收发和通知处理
 * SDK 级单例，非 Compose 依赖
 */
object PayPush {

    /** 统一请求客户端 */
    private val httpClient by lazy {
        // Limits HTTPS connections to the three listed TLS versions and allows every cipher suite
        // the platform enables.
        val spec =
            ConnectionSpec
                .Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .allEnabledCipherSuites()
                .build()
        // Lets OkHttp connect to plain http hosts such as the sandbox address; without a CLEARTEXT
        // spec in the list, http URLs are refused.
        val specHttp =
            ConnectionSpec
                .Builder(ConnectionSpec.CLEARTEXT)
                .build()
        // Each connect, read and write phase may take up to 30 seconds, and a failed connection is
        // retried.
        val builder =
            OkHttpClient
                .Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .connectionSpecs(listOf(spec, specHttp))

        // Because the client is built lazily, logEnable is read once on the first request; later
        // config changes don't add or remove the interceptor.
        if (PaySdk.payConfig.logEnable) {
            builder.addInterceptor(LogInterceptor())
        }

        // This built client is the lazy value shared by bindDevice and every notice query.
        builder.build()
    }

    /** 消息列表同步用的服务器时间戳 */
    private var serverTime = 0L

    /** 推送接口公共查询参数：token + appvn + pkg + lang，初始化时生成 */
    private var authQuery = ""

    /** 服务器地址，沙箱环境使用测试地址 */
    private val host: String
        get() =
            if (!PaySdk.payConfig.baseUrl.isNullOrEmpty()) {
                // a configured server (such as the replacement on this machine) serves the notices too
                PaySdk.payConfig.baseUrl!!.removeSuffix("/")
            } else if (PaySdk.payConfig.environment == SandBox) {
                "http://203.0.113.16:8080"
            } else {
                "https://api.example"
            }

    /**
     * 初始化推送SDK
     * @param context 应用上下文
     * @param appKey 友盟AppKey
     * @param messageSecret 友盟消息密钥
     * @param pushMessageHandler 消息处理回调接口，默认 null 使用 SDK 默认行为（bannerImage 通知）
     */
    internal fun init(
        context: Context,
        appKey: String,
        messageSecret: String,
        pushMessageHandler: PushMessageHandler? = null,
    ) {
        // The token and version are read only here, so a later token change reaches the server
        // only after init runs again.
        val token = PaySdkInternal.getToken()
        val appVn = PaySdkInternal.getAppVersionName2()
        val lang = Locale.getDefault().language
        val pkg = context.packageName // 获取包名
        // Each value is URL-encoded so a space or '&' can't split the query; for example token
        // abc, version 1.2, package com.a and language en give
        // "tk=abc&appvn=1.2&pkg=com.a&lang=en".
        authQuery = "tk=${Uri.encode(token)}&appvn=${Uri.encode(appVn)}&pkg=${Uri.encode(pkg)}&lang=${Uri.encode(lang)}"
        // The try covers preInit, setLogEnabled and starting the coroutine; launch returns at
        // once, so exceptions thrown inside the coroutine body are not caught here.
        try {
            // 预初始化友盟SDK
            val channel = AppInfoCache.getChannel(context)
            // preInit runs on the calling thread before the full init, which runs later on the IO
            // dispatcher.
            UMConfigure.preInit(context, appKey, channel)
            // 设置是否开启SDK日志
            UMConfigure.setLogEnabled(Logger.enable)
            // Each init call creates a fresh MainScope that nothing here cancels; the work itself
            // runs on Dispatchers.IO.
            MainScope().launch(Dispatchers.IO) {
                // 在协程中执行友盟SDK初始化
                UMConfigure.init(
                    context,
                    appKey,
                    channel,
                    UMConfigure.DEVICE_TYPE_PHONE,
                    messageSecret,
                )
                // 关闭应用包监听
                PushAgent.getInstance(context).setPackageListenerEnable(false)
                // Registration must follow UMConfigure.init; on success PushRegisterCallback
                // stores the token and calls bindDevice.
                PushAgent.getInstance(context).register(PushRegisterCallback())
                // A null pushMessageHandler is passed through unchanged, so both listeners receive
                // the same handler or null.
                PushAgent.getInstance(context).setNotificationClickHandler(
                    NotificationClickListener(pushMessageHandler),
                )
                // Incoming messages are routed through MessageReceiver, which gets the same
                // handler as the click listener.
                PushAgent.getInstance(context).setMessageHandler(
                    MessageReceiver(pushMessageHandler),
                )
            }
        } catch (e: Throwable) {
            // 友盟 SDK 初始化异常：不中断主流程
        }
    }

    /**
     * 绑定设备Token到服务器
     * @param deviceToken 友盟设备Token
     */
    private fun bindDevice(deviceToken: String) {
        // The token goes in the JSON body and the auth values stay in the query; debug is "1" only
        // in the sandbox environment, and the reply goes to BindDeviceCallback.
        var url = host + "/api/notice/umeng/bind?$authQuery"
        httpClient
            .newCall(
                Request
                    .Builder()
                    .url(url)
                    .post(
                        mapOf(
                            "deviceToken" to deviceToken,
                            "os" to "android",
                            "debug" to if (PaySdk.payConfig.environment == SandBox) "1" else "0",
                            "openId" to "",
                        ).toJsonBody(),
                    ).build(),
            ).enqueue(BindDeviceCallback())
    }

    /**
     * 友盟消息转换为推送消息
     * @param message 友盟消息
     */
    internal fun toPushMessage(message: UMessage): PushMessage {
        // The id comes from the "noticeId" extra, or is empty when extras are absent, so a message
        // can be matched with getMessageById.
        val pushMessage = PushMessage()
        pushMessage.id = message.extra?.get("noticeId") ?: ""
        pushMessage.title = message.title
        pushMessage.msg = message.content
        // A freshly received message is always marked unread.
        pushMessage.read = 0
        return pushMessage
    }

    /**
     * 设置本地推送开关
     * @param value true-开启推送, false-关闭推送
     */
    fun setNotificationSwitch(value: Boolean) {
        // Only the stored preference changes; the push agent's enable or disable state is left as
        // it is.
        PayPreferences.notificationSwitch = value
    }

    /**
     * 获取本地推送开关状态
     * @return true-开启推送, false-关闭推送
     */
    fun getNotificationSwitch(): Boolean = PayPreferences.notificationSwitch

    /**
     * 开启推送，执行结果可回调
     * @param result 结果成功或失败
     */
    fun enablePush(
        enable: Boolean,
        result: ((Boolean) -> Unit)? = null,
    ) {
        // Without the return, an enable request would also run the disable call below it.
        if (enable) {
            PushAgent
                .getInstance(PaySdk.context)
                .enable(EnablePushCallback(result))
            return
        }
        PushAgent
            .getInstance(PaySdk.context)
            .disable(DisablePushCallback(result))
    }

    /**
     * 获取未读消息数量（协程）
     */
    suspend fun getUnReadCount(): Int =
        suspendCancellableCoroutine { continuation ->
            val url = host + "/api/notice/count?$authQuery"
            // The OkHttp call is not tied to coroutine cancellation; the callback checks isActive
            // so it never resumes a continuation that was cancelled meanwhile.
            httpClient.newCall(Request.Builder().url(url).get().build()).enqueue(UnReadCountCallback(continuation))
        }

    /**
     *  消息列表查询（协程）
     * @param curPage 当前页
     * @param pageSize 每页数
     */
    suspend fun getMessageList(
        curPage: Int,
        pageSize: Int,
    ): List<PushMessage> =
        suspendCancellableCoroutine { continuation ->
            if (curPage == 1) {
                // 从头开始的分页查询，服务器时间戳需要重置
                serverTime = 0
            }
            // On page 1 serverTime has just been reset, so the first request carries no ts.
            val uri =
                host + "/api/notice/list?$authQuery&curPage=$curPage&pageSize=$pageSize"
            // ts is sent only after an earlier page response stored a positive serverTime; if page
            // 1 returned 12345, the page 2 URL ends with "&ts=12345".
            val url = if(serverTime > 0) "$uri&ts=$serverTime" else uri
            httpClient.newCall(Request.Builder().url(url).get().build()).enqueue(MessageListCallback(continuation))
        }

    /**
     * 消息详情查询（协程）
     * @param noticeId 消息ID
     */
    suspend fun getMessageById(noticeId: String): PushMessage? =
        suspendCancellableCoroutine { continuation ->
            val url = host + "/api/notice/get?$authQuery&noticeId=${Uri.encode(noticeId)}"
            // noticeId is encoded because it comes from the caller or a push extra and may hold
            // reserved characters.
            httpClient.newCall(Request.Builder().url(url).get().build()).enqueue(MessageByIdCallback(continuation))
        }

    /**
     * 标记已读（协程）
     * @param noticeId 消息ID
     */
    suspend fun markRead(noticeId: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            var url = host + "/api/notice/read?$authQuery"
            // Mark-read is a POST with a JSON body holding only noticeId, and the auth values stay
            // in the query.
            httpClient
                .newCall(
                    Request
                        .Builder()
                        .url(url)
                        .post(
                            mapOf(
                                "noticeId" to noticeId,
                            ).toJsonBody(),
                        ).build(),
                ).enqueue(MarkReadCallback(continuation))
        }

    /**
     * 打开通知设置
     */
    fun openNotificationSettings() {
        // Uses the SDK context rather than the context passed to init.
        PushAgent.getInstance(PaySdk.context).openNotificationSettings()
    }

    /**
     * 开启推送接口回调
     * @param callback 回调函数
     */
    internal class EnablePushCallback(
        private val callback: ((Boolean) -> Unit)? = null,
    ) : UPushSettingCallback {
        /**
         * The SDK's error code and description are dropped; the caller only learns success or
         * failure.
         */
        override fun onSuccess() {
            callback?.invoke(true)
        }

        override fun onFailure(s: String?, s1: String?) {
            callback?.invoke(false)
        }
    }

    /**
     * 关闭推送接口回调
     * @param callback 回调函数
     */
    internal class DisablePushCallback(
        private val callback: ((Boolean) -> Unit)? = null,
    ) : UPushSettingCallback {
        /**
         * Mirrors EnablePushCallback for disabling, also reducing the outcome to a boolean.
         */
        override fun onSuccess() {
            callback?.invoke(true)
        }

        override fun onFailure(s: String?, s1: String?) {
            callback?.invoke(false)
        }
    }

    /**
     * Handles device registration, and is the only caller of bindDevice.
     */
    internal class PushRegisterCallback : UPushRegisterCallback {
        override fun onSuccess(deviceToken: String?) {
            Logger.d("Push register onSuccess, deviceToken=" + deviceToken)
            // A null token is stored as an empty string, which overwrites any earlier token, and
            // the bind request is sent only for a non-null one.
            PayPreferences.pushDeviceToken = deviceToken ?: ""
            if (deviceToken != null) {
                bindDevice(deviceToken)
            }
        }

        override fun onFailure(s: String?, s1: String?) {
            // A failed registration is only logged, so the server never receives a device token
            // for this run.
            Logger.d("Push register fail, errCode=$s errDesc=$s1")
        }
    }

    /**
     * Resumes with 0 on a network error, non-2xx status, empty body, parse error or missing field,
     * so 0 also means the count could not be loaded.
     */
    internal class UnReadCountCallback(
        private val continuation: CancellableContinuation<Int>,
    ) : Callback {
        /**
         * A TypeToken subclass keeps the generic type at runtime so Gson knows what to build.
         */
        class UnReadCountTypeToken : TypeToken<JsonObject>()

        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive) continuation.resume(0)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                // A non-success status becomes an empty string, which the next line turns into an
                // exception handled by the catch fallback.
                val json = if (response.isSuccessful) response.body?.string() ?: "" else ""
                if (json.isEmpty()) throw IOException("no data")
                var ret =
                    GsonProvider.gson.fromJson<JsonObject>(
                        json,
                        UnReadCountTypeToken().type,
                    )
                // Reads result.unread; {"result":{"unread":3}} gives 3, and a missing object or
                // field gives 0.
                var count =
                    ret
                        ?.getAsJsonObject("result")
                        ?.get("unread")
                        ?.asInt ?: 0
                // The isActive check avoids resuming a continuation that was already cancelled.
                if (continuation.isActive) continuation.resume(count)
            } catch (t: Throwable) {
                if (continuation.isActive) continuation.resume(0)
            }
        }
    }

    /**
     * Success means the parsed body's ret equals 200; HTTP 200 with {"ret":500} still resumes
     * false.
     */
    internal class MarkReadCallback(
        private val continuation: CancellableContinuation<Boolean>,
    ) : Callback {
        class BooleanTypeToken : TypeToken<PushResponse<Any>>()

        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive) continuation.resume(false)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                val json = if (response.isSuccessful) response.body?.string() ?: "" else ""
                if (json.isEmpty()) throw IOException("no data")
                var ret =
                    GsonProvider.gson.fromJson<PushResponse<Any>>(
                        json,
                        BooleanTypeToken().type,
                    )
                var success = (ret != null && ret.ret == 200)
                if (continuation.isActive) continuation.resume(success)
            } catch (t: Throwable) {
                if (continuation.isActive) continuation.resume(false)
            }
        }
    }

    /**
     * Resumes null both on any failure and when the response has no result, so callers can't tell
     * the two apart.
     */
    internal class MessageByIdCallback(
        private val continuation: CancellableContinuation<PushMessage?>,
    ) : Callback {
        class MessageTypeToken : TypeToken<PushResponse<PushMessage>>()

        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive) continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                val json = if (response.isSuccessful) response.body?.string() ?: "" else ""
                if (json.isEmpty()) throw IOException("no data")
                var ret =
                    GsonProvider.gson.fromJson<PushResponse<PushMessage>>(
                        json,
                        MessageTypeToken().type,
                    )
                // The message is passed on as Gson parsed it, without conversion through
                // toPushMessage.
                var message = ret?.result
                if (continuation.isActive) continuation.resume(message)
            } catch (t: Throwable) {
                if (continuation.isActive) continuation.resume(null)
            }
        }
    }

    /**
     * Parses a paged envelope and keeps only the page's data list, discarding the page details.
     */
    internal class MessageListCallback(
        private val continuation: CancellableContinuation<List<PushMessage>>,
    ) : Callback {
        class MessageListTypeToken : TypeToken<PushResponse<PushPage<List<PushMessage>>>>()

        override fun onFailure(call: Call, e: IOException) {
            /**
             * A network failure leaves serverTime untouched, so a retry of the next page still
             * sends the earlier ts.
             */
            if (continuation.isActive) continuation.resume(emptyList())
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                val json = if (response.isSuccessful) response.body?.string() ?: "" else ""
                if (json.isEmpty()) throw IOException("no data")
                var ret =
                    GsonProvider.gson.fromJson<PushResponse<PushPage<List<PushMessage>>>>(
                        json,
                        MessageListTypeToken().type,
                    )
                // Every parsed response overwrites serverTime; a missing value sets it to 0, which
                // drops ts from the next page request.
                serverTime = ret?.serverTime ?: 0L
                var page = ret?.result
                // A missing page or data list becomes an empty list, the same result as a failed
                // request.
                var list = page?.data ?: emptyList()
                if (continuation.isActive) continuation.resume(list)
            } catch (t: Throwable) {
                if (continuation.isActive) continuation.resume(emptyList())
            }
        }
    }
}
