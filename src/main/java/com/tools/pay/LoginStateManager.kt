/*
 * Runs WeChat login and payment for the pay SDK as one shared singleton. For a payment it first
 * asks the server for an order. A plain order is sent as a WeChat pay request. A sign-only order
 * opens a mini program or a business webview, then waits for the user to come back. A lifecycle
 * callback watches for the WeChat entry activity or the calling activity to resume, then polls the
 * order status and reports through the stored pay callback. The API instance, callbacks, order id
 * and activity reference are shared mutable state across these steps and are cleared once a sign
 * result is delivered.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.entity.CommonPayReq
import com.tools.pay.entity.PayOrderStatus
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.platform.RealWXEntryActivity
import com.tools.pay.utils.Logger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

object LoginStateManager : IPlatform {
    /**
     * Holds the pending payment between pay() and the delayed sign result; it is set to null after
     * each final onSuccess or onFail.
     */
    var payCallback: PayCallback? = null
    /**
     * Created on first use with the app id from pay or login, and then reused even when a later
     * call brings a different app id.
     */
    var wxApi: IWXAPI? = null
    var loginListener: AuthResultListener? = null

    /**
     * Order id of the pending signing; the resume callback reads it to decide whether to poll.
     */
    var payOrderId: String? = null
    /**
     * Class name of the activity that started signing; resumed activities are matched against it
     * by name.
     */
    private var callerActivityName: String? = null
    /**
     * A weak reference, so holding it does not keep the activity alive; it is used to show and
     * hide loading while polling.
     */
    var resumedActivity: WeakReference<Activity?>? = null
    private var lifecycleCallback: ResumeLifecycleCallbacks? = null

    /**
     * Unregisters only when a callback is stored, which relies on PaySdk.context being the
     * Application; the field is cleared either way.
     */
    fun unregisterLifecycleCallback() {
        lifecycleCallback?.let { cb ->
            val application = PaySdk.context as Application
            application.unregisterActivityLifecycleCallbacks(cb)
        }
        lifecycleCallback = null
    }

    /**
     * Channel 0 is also used to look up the app name shown in the not-installed error.
     */
    override val payChannel: Int get() {
        return 0
    }

    override fun login(request: LoginRequest, listener: LoginListener?) {
        // A missing or non-string data value becomes empty, which sendWeChatAuth rejects with -99.
        val appId: String = request.data as? String ?: ""
        loginListener = listener
        sendWeChatAuth(appId)
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        // Runs in a coroutine scoped to the request's activity; the user name falls back to the
        // current user's nick name, then to the biz id.
        PaySdkInternal.scopeFor(request.activity).launch {
            val orderInfo: CommonPayReq? = Request.createSkuPayOrder(
                request.sku.id,
                request.customData,
                request.userName ?: PaySdkInternal.userState.value?.nickName
                ?: PaySdkInternal.userState.value?.bizId
            )
            val appId = orderInfo?.appId
            // Fails with -3 when the server returns no order or an order without an app id.
            if (orderInfo == null || appId.isNullOrEmpty()) {
                callback.onFail(-3)
                return@launch
            }
            if (null == wxApi) {
                wxApi = WXAPIFactory.createWXAPI(PaySdk.context, appId, false)
                        .apply {
                            registerApp(appId)
                        }
            }
            // A missing WeChat app fails with -10 before any callback is stored.
            if (null == wxApi || !wxApi!!.isWXAppInstalled) {
                // 未安装微信
                callback.onFail(-10)
                return@launch
            }

            // Stored only after the checks above, so those early failures leave no pending state.
            this@LoginStateManager.payCallback = callback
            // Sign-only orders are not paid here; their outcome comes from polling after the user
            // returns.
            if (orderInfo.isOnlySign) {
                //进行签约
                val activity = request.activity
                val payOrderIdVal = orderInfo.payOrderId
                this@LoginStateManager.payOrderId = payOrderIdVal
                val miniprogramUserName = orderInfo.miniprogramUsername
                val miniprogramPath = orderInfo.miniprogramPath
                // The mini program is used when both its user name and path are present; otherwise
                // the sign value is passed as the pre-entrust web id to the business webview.
                if (!miniprogramUserName.isNullOrEmpty() && !miniprogramPath.isNullOrEmpty()) {
                    Logger.d("start sign by WXLaunchMiniProgram")
                    // Registered before the request is sent, so the return to the app is caught.
                    registerLifecycleCallback(activity)
                    val launchMiniProgramReq = WXLaunchMiniProgram.Req()
                    launchMiniProgramReq.userName = orderInfo.miniprogramUsername
                    launchMiniProgramReq.path = orderInfo.miniprogramPath
                    launchMiniProgramReq.miniprogramType = 0
                    wxApi?.sendReq(launchMiniProgramReq)
                } else {
                    val sign = orderInfo.sign
                    if (sign.isNullOrEmpty()) {
                        Logger.d("sign param error, not WXLaunchMiniProgram or WXOpenBusinessWebview")
                        // With neither mini program data nor a sign value, the pending callback
                        // fails with -99 and is dropped.
                        payCallback?.onFail(-99)
                        payCallback = null
                    } else {
                        Logger.d("start sign by WXOpenBusinessWebview")
                        registerLifecycleCallback(activity)
                        val openBusinessWebviewReq = WXOpenBusinessWebview.Req()
                        openBusinessWebviewReq.businessType = 12
                        openBusinessWebviewReq.queryInfo = hashMapOf("pre_entrustweb_id" to orderInfo.sign)
                        wxApi?.sendReq(openBusinessWebviewReq)
                    }
                }
                return@launch
            }
            // Regular payment copies the server-prepared fields one to one; this method does not
            // report the outcome itself, and payCallback stays set.
            val req = PayReq()
            req.appId = orderInfo.appId
            req.partnerId = orderInfo.partnerId
            req.prepayId = orderInfo.prepayId
            req.packageValue = orderInfo.packageValue
            req.nonceStr = orderInfo.nonceStr
            req.timeStamp = orderInfo.timeStamp
            req.sign = orderInfo.sign
            wxApi?.sendReq(req)
        }
    }

    /**
     * Remembers the calling activity, replaces any earlier lifecycle callback, and registers one
     * that reacts to the next resume of either the WeChat entry activity or the caller.
     */
    private fun registerLifecycleCallback(activity: Activity?) {
        if (null != activity) {
            callerActivityName = activity.javaClass.name
            resumedActivity = WeakReference(activity)
        }
        unregisterLifecycleCallback()
        lifecycleCallback = ResumeLifecycleCallbacks { resumeActivity: Activity ->
            val isWxEntryActivity = resumeActivity.javaClass.name == RealWXEntryActivity::class.java.name
            if (isWxEntryActivity) {
                Logger.d("WXEntryActivity resumed, finish WXEntryActivity. start loopForSignResult")
                // The entry activity is closed before polling starts.
                resumeActivity.finish()
            }
            val isCallerActivity = resumeActivity.javaClass.name == callerActivityName
            if (isCallerActivity) {
                Logger.d("callerActivity resumed, start loopForSignResult")
            }
            // The callback unregisters itself on the first match, so each registration starts at
            // most one poll; other activities resuming in between are ignored.
            if (isWxEntryActivity || isCallerActivity) {
                unregisterLifecycleCallback()
                // Without an order id there is nothing to poll, so the pending payment fails with
                // -1.
                if (payOrderId != null) {
                    MainScope().launch {
                        loopForSignResult(payOrderId!!)
                    }
                } else {
                    payCallback?.onFail(-1)
                    payCallback = null
                }
            }
        }
        (PaySdk.context as Application).registerActivityLifecycleCallbacks(lifecycleCallback)
    }

    /**
     * Polls up to four times, one second apart, and stops early on sign success.
     */
    suspend fun loopForSignResult(orderId: String) {
        val activity = resumedActivity?.get()
        if (activity != null && activity.isActivityAlive()) {
            PaySdk.showLoading(activity)
        }

        var retryCount = 0
        val maxRetryCount = 4
        var orderInfo: PayOrderStatus?
        Logger.d("start check sign result")
        while (retryCount < maxRetryCount) {
            delay(1000)
            Logger.d("loop check sign result, retry count $retryCount")
            orderInfo = Request.queryOrderStatus(orderId)
            if (orderInfo?.isSignSuccess() == true) {
                break
            }
            retryCount++
        }
        // The count stays below the limit only when the loop broke early. Success on the third
        // query leaves it at 2, giving true; four failed queries leave it at 4, giving false.
        val signResult = retryCount < maxRetryCount

        Logger.d("loop finish, signResult = $signResult")
        PaySdk.hideLoading(activity)
        if (signResult) {
            //签约成功
            Reporter.onEvent("pay_wx_sign_suc")
            payCallback?.onSuccess()
        } else {
            //签约失败
            Reporter.onEvent("pay_wx_sign_fail")
            payCallback?.onFail(-4)
        }
        // All pending sign state is reset whatever the outcome.
        payCallback = null
        payOrderId = null
        resumedActivity = null
    }

    /**
     * Validates the app id, creates the API if needed and checks that WeChat is installed. On
     * failure it reports -99 or -10 to the login listener and drops the listener.
     */
    fun sendWeChatAuth(appId: String) {
        if (appId.isEmpty()) {
            Logger.d("微信appId不能为空")
            loginListener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_wechat_param_fail))
            loginListener = null
            return
        }
        if (null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(PaySdk.context, appId, false)
                    .apply {
                        registerApp(appId)
                    }
        }
        if (null == wxApi || !wxApi!!.isWXAppInstalled) {
            // 未安装微信
            loginListener?.onError(-10, "", PaySdk.context.getString(R.string.pay_sdk_failed_not_install, PaySdk.getPayChannelAppName(payChannel)))
            loginListener = null
            return
        }

        // onStart fires only when the auth request is about to be sent; the login result is not
        // handled here, and loginListener stays set.
        loginListener?.onStart()
        val req = SendAuth.Req()
        // Requests the user-info scope, with a fixed state value that comes back with the auth
        // response.
        req.scope = "snsapi_userinfo"
        req.state = "pay_auth"
        wxApi?.sendReq(req)
    }
}
