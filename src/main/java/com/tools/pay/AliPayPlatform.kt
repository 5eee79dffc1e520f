/*
 * Runs the Alipay channel for login, auth-code requests and payments. Login and requestAuthCode
 * fetch an auth string from the server and send it either to OpenAuthTask, when it contains
 * auth_type=PURE_OAUTH_SDK, or to a blocking AuthTask on the IO dispatcher. Both routes end in
 * onAuthResult. That method turns status 9000 into either a server login or a bare auth code. pay
 * creates an order, then either runs PayTask directly or, for sign-only orders, opens the Alipay
 * sign page and polls for the result once the activity resumes. All of these paths report through
 * the shared payCallback, and a second payment started before the first finishes replaces the
 * first one's callback.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.OpenAuthTask
import com.alipay.sdk.app.PayTask
import com.tools.pay.entity.AliAuthResult
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object AliPayPlatform : IPlatform {
    /**
     * The same value 1 is passed below to isAppInstalled, PayAuth.login and fetchSubscribeInfo.
     */
    override val payChannel: Int
        get() = 1
    /**
     * Set just before a payment or sign page starts. It is nulled right after the PayTask result,
     * the sign poll or a launch failure is reported, so each callback fires once.
     */
    private var payCallback: PayCallback? = null
    /**
     * Only set for hosts that are not ComponentActivity. It is kept so the callbacks can be
     * unregistered before the next sign page opens.
     */
    private var lifecycleCallbacks: ResumeLifecycleCallbacks? = null

    override fun login(request: LoginRequest, welfareLoginListener: LoginListener?) {
        val activity = request.activity
        // An unusable activity fails with -99 before onStart, so the listener gets onError without
        // a matching onStart.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            welfareLoginListener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail))
            return
        }
        welfareLoginListener?.onStart()
        PaySdkInternal.scopeFor(activity).launch {
            // A null response and a missing authInfo both become an empty string, and the empty
            // string is treated as failure.
            val orderString = Request.fetchAlipayAuthInfo()?.authInfo ?: ""
            if (orderString.isEmpty()) {
                welfareLoginListener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail))
                return@launch
            }
            var authInfo = orderString
            // Only an exact true adds the half-screen flag; null or false leave the string as
            // fetched.
            if (request.data == true) {
                authInfo = "$authInfo&halfScreenAuth=true"
            }
            if (authInfo.contains("auth_type=PURE_OAUTH_SDK")) {
                activity.startAuthTask(authInfo, welfareLoginListener)
            } else {
                // authV2 blocks until the user finishes, so it runs on IO; runAuthTask switches
                // back to Main for the result.
                withContext(Dispatchers.IO) {
                    activity.runAuthTask(authInfo, welfareLoginListener)
                }
            }
        }
    }

    /**
     * Works the same way as login, but its AuthCodeListener makes onAuthResult hand back the raw
     * code instead of logging in.
     */
    internal fun requestAuthCode(request: LoginRequest, welfareLoginListener: AuthCodeListener?) {
        val activity = request.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            welfareLoginListener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail))
            return
        }
        welfareLoginListener?.onStart()
        PaySdkInternal.scopeFor(activity).launch {
            val orderString = Request.fetchAlipayAuthInfo()?.authInfo ?: ""
            if (orderString.isEmpty()) {
                welfareLoginListener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail))
                return@launch
            }
            var authInfo = orderString
            if (request.data == true) {
                authInfo = "$authInfo&halfScreenAuth=true"
            }
            if (authInfo.contains("auth_type=PURE_OAUTH_SDK")) {
                activity.startAuthTask(authInfo, welfareLoginListener)
            } else {
                withContext(Dispatchers.IO) {
                    activity.runAuthTask(authInfo, welfareLoginListener)
                }
            }
        }
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        PaySdkInternal.scopeFor(request.activity).launch {
            val data = Request.createSkuPayOrder(
                request.sku.id,
                request.customData,
                request.userName
            )
            val payParam = data?.aliPayParams
            // Both a missing order and empty Alipay params report -3.
            if (data == null || payParam.isNullOrEmpty()) {
                callback.onFail(-3)
                return@launch
            }
            val activity = request.activity
            // The activity is only checked after the order has been created on the server, so a
            // null activity still creates an order before failing with -99.
            if (activity == null) {
                callback.onFail(-99)
                return@launch
            }
            // Sign-only orders need the Alipay app, otherwise they fail with -10. Their result
            // arrives later from pollSignResult, not here.
            if (data.isOnlySign) {
                if (PaySdk.isAppInstalled(1).not()) {
                    callback.onFail(-10)
                } else {
                    payCallback = callback
                    activity.openAliCyclePaySignPage(data.payOrderId, payParam)
                }
            } else {
                payCallback = callback
                PaySdkInternal.scopeFor(activity).launch {
                    val payResult = withContext(Dispatchers.IO) {
                        PayTask(activity).payV2(payParam, true)
                    }
                    // Status is compared as the string "9000"; every other status, including
                    // cancel, reports -4.
                    if (payResult["resultStatus"] == "9000") {
                        payCallback?.onSuccess()
                    } else {
                        payCallback?.onFail(-4)
                    }
                    payCallback = null
                }
            }
        }
    }

    private fun onAuthResult(
        listener: AuthResultListener?,
        activity: Activity,
        resultStatus: Int,
        resultMsg: String?,
        bundle: Bundle?
    ) {
        Logger.d("alipay OpenAuthTask result code=$resultStatus msg=$resultMsg bundle=$bundle")
        // Success needs both status 9000 and a bundle. A missing auth_code still counts as success
        // and is passed on as an empty string.
        if (resultStatus == 9000 && bundle != null) {
            val authCode = bundle.getString("auth_code") ?: ""
            if (listener is LoginListener) {
                // The login is started in a new coroutine on the main dispatcher because
                // OpenAuthTask calls back outside any coroutine.
                PaySdkInternal.scopeFor(activity).launch(Dispatchers.Main) {
                    PayAuth.login(1, authCode, null, listener)
                }
            } else if (listener is AuthCodeListener) {
                listener.onSuccess(authCode)
            }
        } else {
            // On failure any listener gets onError. On success, a listener that is neither
            // LoginListener nor AuthCodeListener gets nothing.
            listener?.onError(
                resultStatus,
                "",
                PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
            )
        }
    }

    private suspend fun Activity.runAuthTask(authInfo: String, welfareLoginListener: AuthResultListener?) {
        // AuthTask is always given halfScreenAuth=true, whatever request.data was. Its raw result
        // map is parsed by AliAuthResult into status, message and bundle.
        val authResult = AliAuthResult(
            AuthTask(this).authV2("$authInfo&halfScreenAuth=true", true),
            true
        )
        Logger.d("alipay AuthTask authV2 result $authResult")
        withContext(Dispatchers.Main) {
            onAuthResult(
                welfareLoginListener,
                this@runAuthTask,
                authResult.resultStatus,
                authResult.resultMsg,
                authResult.result
            )
        }
    }

    // Opens the Alipay auth web page through the SDK's OpenAuthTask
    private fun Activity.startAuthTask(
        authInfo: String,
        welfareLoginListener: AuthResultListener?
    ) {
        // Ties the auth request to the host app's package name.
        val sourceId = "${packageName}_pay_auth"
        val params = mapOf("url" to "https://authweb.alipay.com/auth?$authInfo")
        // The SDK's result code, message and extra bundle go straight to onAuthResult.
        OpenAuthTask(this).execute(sourceId, OpenAuthTask.BizType.AccountAuth, params, { resultCode, resultMsg, extraData ->
            onAuthResult(welfareLoginListener, this@startAuthTask, resultCode, resultMsg, extraData)
        }, true)
    }

    // Checks the sign result up to 4 times, one second apart
    internal suspend fun pollSignResult(signOrderNo: String?) {
        var signResult = false
        var retryCount = 0
        Logger.d("next resume happen, start check sign result")
        do {
            delay(1000L)
            Logger.d("loop check sign result, retry count $retryCount")
            // Without an order number, the sign counts as done when the subscription reports
            // renewalStatus 1; with one, the order status must report a successful sign. For
            // example, four misses in a row take about 4 seconds in total and end in -4.
            val ok = if (signOrderNo.isNullOrEmpty()) {
                val subscribeInfo = Request.fetchSubscribeInfo(1)
                subscribeInfo != null && subscribeInfo.renewalStatus == 1
            } else {
                val orderStatus = Request.queryOrderStatus(signOrderNo)
                orderStatus != null && orderStatus.isSignSuccess()
            }
            if (ok) {
                signResult = true
                break
            }
            retryCount++
        } while (retryCount < 4)
        Logger.d("loop finish, signResult = $signResult")
        // The outcome is reported and payCallback is cleared in both cases.
        if (signResult) {
            Reporter.onEvent("pay_ali_sign_suc")
            payCallback?.onSuccess()
        } else {
            Reporter.onEvent("pay_ali_sign_fail")
            payCallback?.onFail(-4)
        }
        payCallback = null
    }

    internal fun unregisterLifecycleCallbacks(activity: Activity) {
        // Unregisters from the application, where openAliCyclePaySignPage registered it.
        lifecycleCallbacks?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null
    }

    private fun Activity.openAliCyclePaySignPage(payOrderId: String?, signParams: String) {
        // Drops any watcher left from an earlier sign page so it cannot poll a second time.
        unregisterLifecycleCallbacks(this)
        if (this is ComponentActivity) {
            // lifecycleScope is cancelled when the activity is destroyed, so no poll runs after
            // that.
            lifecycleScope.launch {
                // the sign page pauses this activity; check the result once it is resumed again
                lifecycle.currentStateFlow.first { !it.isAtLeast(Lifecycle.State.RESUMED) }
                lifecycle.currentStateFlow.first { it.isAtLeast(Lifecycle.State.RESUMED) }
                pollSignResult(payOrderId)
            }
        } else {
            // Other activities have no lifecycle flow, so an application-wide callback is
            // registered and kept in lifecycleCallbacks so it can be removed later.
            val callbacks = ResumeLifecycleCallbacks(
                ResumeActivityAction(this, payOrderId)
            )
            lifecycleCallbacks = callbacks
            (applicationContext as Application).registerActivityLifecycleCallbacks(callbacks)
        }
        var urlStr = signParams
        // Params that are already an alipays start URL are opened as they are. Otherwise they are
        // URL-encoded into the sign_params query of a fixed start URL.
        if (!urlStr.startsWith("alipays://platformapi/startapp")) {
            urlStr = "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + Uri.encode(urlStr)
        }
        Logger.d("open alipay sign page\n$urlStr")
        try {
            val uri = Uri.parse(urlStr)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK is needed because the intent is started from PaySdk.context rather than
            // from the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PaySdk.context.startActivity(intent)
        } catch (e: Exception) {
            // A launch failure, such as no app handling the URI, reports -1 and clears the
            // callback.
            payCallback?.onFail(-1)
            payCallback = null
        }
    }
}
