package com.tools.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.entity.EasyPayData
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.utils.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 支付宝H5 平台支付
 */
internal object AlipayH5Platform : IPlatform {

    override val payChannel: Int = 10
    /**
     * Set in pay just before the page opens; cleared once checkPayResult reports or the launch
     * throws.
     */
    private var pendingCallback: PayCallback? = null

    override fun login(request: LoginRequest, listener: LoginListener?) {
        // Login is not offered on this channel: a given listener always gets error -99 with a
        // localized message.
        listener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_not_support_login))
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        PaySdkInternal.scopeFor(request.activity).launch {
            // A missing sub-channel counts as 1, the only value handled below; any other value is
            // still sent to the server but then fails with -99.
            val subChannel = request.sku.subChannel ?: 1
            val baseUrl = "${Request.baseUrl()}/api/v1/payment/easy/pay/h5"
            val postBody = mutableMapOf<String, Any>()
            postBody["skuId"] = request.sku.id
            postBody["channel"] = subChannel
            request.customData?.let { postBody["customData"] = GsonProvider.gson.toJson(it) }
            // Suspends until EasyPayCallback resumes the continuation with the server's answer; a
            // null answer is reported as -3.
            val easyPayData = suspendCancellableCoroutine<EasyPayData?> { cont ->
                val req = okhttp3.Request.Builder()
                    .url(baseUrl)
                    .post(postBody.toJsonBody())
                    .build()
                Request.getClient().newCall(req).enqueue(EasyPayCallback(cont))
            }
            if (easyPayData == null) {
                callback.onFail(-3)
                return@launch
            }
            if (subChannel == 1) {
                val activity = request.activity
                val payUrl = easyPayData.h5PayUrl
                if (activity == null || payUrl.isNullOrEmpty()) {
                    callback.onFail(-99)
                    return@launch
                }
                pendingCallback = callback
                PaySdk.hideLoading(activity)
                openAlipayWebpage(activity, payUrl)
            } else {
                Logger.d("EasyPay not support. subChannel=$subChannel")
                callback.onFail(-99)
            }
        }
    }

    private var lifecycleCallbacks: ResumeLifecycleCallbacks? = null

    internal fun openAlipayWebpage(activity: Activity, url: String) {
        // Drops a listener left over from an earlier payment so at most one resume listener is
        // registered at a time.
        lifecycleCallbacks?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null
        if (activity is ComponentActivity) {
            // lifecycleScope is tied to the activity, so if it is destroyed the polling is
            // cancelled and the callback is never called.
            // polling begins once the same activity is resumed again
            val thisCallbacks = ResumeLifecycleCallbacks { resumeActivity ->
                if (activity == resumeActivity) {
                    // Unregistered before checking, so later resumes of the same activity do not
                    // start a second check for this payment.
                    removeLifecycleCallback(resumeActivity)
                    activity.lifecycleScope.launch {
                        checkPayResult()
                    }
                }
            }
            lifecycleCallbacks = thisCallbacks
            (activity.applicationContext as Application).registerActivityLifecycleCallbacks(thisCallbacks)
        } else {
            // react once the same activity is resumed again
            val thisCallbacks = ResumeLifecycleCallbacks { resumeActivity ->
                if (activity == resumeActivity) {
                    removeLifecycleCallback(resumeActivity)
                    // Without a lifecycleScope the check runs on the SDK-wide scope, so it is not
                    // cancelled with the activity.
                    PaySdkInternal.scope.launch {
                        PaySdk.hideLoading(resumeActivity)
                        checkPayResult()
                    }
                }
            }
            lifecycleCallbacks = thisCallbacks
            (activity.applicationContext as Application).registerActivityLifecycleCallbacks(thisCallbacks)
        }
        // The timestamp and, with logging on, debug=1 are appended; Uri.encode then lets the whole
        // URL travel as the single url parameter of the deep link.
        val tsUrl = "$url&ts=${System.currentTimeMillis()}"
        val payUrl = if (PaySdk.payConfig.logEnable) "$tsUrl&debug=1" else tsUrl
        val openUrl = "alipays://platformapi/startapp?appId=20000067&url=${Uri.encode(payUrl)}"
        Logger.d("open alipay page\n$openUrl")
        try {
            val uri = Uri.parse(openUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Required when starting an activity from a non-Activity context, which PaySdk.context
            // may be.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PaySdk.context.startActivity(intent)
        } catch (e: Exception) {
            // If no app can take the link, the stored callback fails with -1 and is dropped, so a
            // later check reports to nobody.
            pendingCallback?.onFail(-1)
            pendingCallback = null
        }
    }

    private fun removeLifecycleCallback(activity: Activity) {
        lifecycleCallbacks?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null
    }

    /**
     * Starts when the paying activity resumes. It waits 1 s, then polls up to 4 times 1 s apart
     * (about 4 s in all). Success is inferred from the user being VIP, not from a specific
     * order.
     */
    internal suspend fun checkPayResult() {
        val maxCount = 4
        var count = 0
        var payResult = false
        Logger.d("next resume happen, start check pay result")
        delay(1000L)
        while (true) {
            Logger.d("loop check pay result, retry count $count")
            val user = PaySdk.queryUser()
            if (user != null && user.isVip) {
                Logger.d("loop check pay result, pay success")
                payResult = true
                break
            }
            // Pre-increment: queries run with count 0 to 3, and the fourth failed query sets count
            // to 4 and exits without a trailing delay.
            if (++count >= maxCount) {
                break
            }
            delay(1000L)
        }
        Logger.d("loop finish, payResult is $payResult")
        if (payResult) {
            Reporter.onEvent("pay_ep_suc")
            pendingCallback?.onSuccess()
        } else {
            Reporter.onEvent("pay_ep_fail_loop")
            pendingCallback?.onFail(-1)
        }
        // Cleared after reporting so a repeated check cannot report the same payment twice.
        this.pendingCallback = null
    }

}
