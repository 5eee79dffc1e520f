/*
 * Receives WeChat OpenSDK callback intents and routes login, payment, mini-program and
 * business-view results to the listeners and coroutines kept in LoginStateManager. onCreate and
 * onNewIntent pass each intent to the shared wxApi, which calls back onReq or onResp, and also to
 * the UI bridge's handler. onResp closes the activity, branches on the response type, and invokes
 * and then clears the pending login listener or pay callback. For mini-program, business-view and
 * business-webview results it starts SessionCodeCoroutine when an order id is pending. Every
 * non-null response is finally forwarded to the UI bridge's handler as well.
 */
package com.tools.pay.platform

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.AuthCodeListener
import com.tools.pay.LoginListener
import com.tools.pay.LoginStateManager
import com.tools.pay.PaySdk
import com.tools.pay.PaySdkInternal
import com.tools.pay.R
import com.tools.pay.Reporter
import com.tools.pay.UIBridge
import com.tools.pay.WXHandler
import com.tools.pay.utils.Logger
import com.tools.pay.LoginCodeCoroutine
import com.tools.pay.SessionCodeCoroutine
import kotlinx.coroutines.launch

class RealWXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both receivers get the same intent. When LoginStateManager holds no wxApi, the safe call
        // skips dispatch and onResp is not reached through it.
        LoginStateManager.wxApi?.handleIntent(intent, this)
        PaySdk.payConfig.uiBridge?.wxHandler?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so later getIntent calls see this new callback
        // rather than the one that first created the activity.
        setIntent(intent)
        if (intent != null) {
            LoginStateManager.wxApi?.handleIntent(intent, this)
            PaySdk.payConfig.uiBridge?.wxHandler?.handleIntent(intent, this)
        }
    }

    /**
     * Requests that start from WeChat are only logged; nothing is dispatched.
     */
    override fun onReq(req: BaseReq?) {
        Log.e("PaySdk", "WXEntryActivity onReq " + req?.type)
    }

    override fun onResp(resp: BaseResp?) {
        Log.e("PaySdk", "WXEntryActivity onResp " + resp?.type)
        // finish() only schedules closing, so the rest of this method still runs and listeners are
        // invoked after the activity has been asked to close.
        finish()
        if (resp != null) {
            when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    // The type check guards access to code; a SENDAUTH response of any other class
                    // does nothing here.
                    if (resp is SendAuth.Resp) {
                        when (resp.errCode) {
                            BaseResp.ErrCode.ERR_OK -> {
                                val code = resp.code
                                val loginListener = LoginStateManager.loginListener
                                // The listener type picks the path. A LoginListener has the code
                                // handled by LoginCodeCoroutine in PaySdkInternal.scope and is not
                                // cleared here. An AuthCodeListener receives the raw code and is
                                // cleared at once.
                                if (loginListener is LoginListener) {
                                    PaySdkInternal.scope.launch {
                                        LoginCodeCoroutine(code).run()
                                    }
                                } else if (loginListener is AuthCodeListener) {
                                    loginListener.onSuccess(code)
                                    LoginStateManager.loginListener = null
                                }
                            }
                            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                // Cancel reports -2 with the cancel string, while other errors
                                // pass WeChat's own errCode. Nulling the listener stops a later
                                // response from firing it again.
                                LoginStateManager.loginListener?.onError(-2, "", PaySdk.context.getString(R.string.pay_sdk_login_cancel))
                                LoginStateManager.loginListener = null
                            }
                            else -> {
                                LoginStateManager.loginListener?.onError(resp.errCode, "", PaySdk.context.getString(R.string.pay_sdk_login_fail))
                                LoginStateManager.loginListener = null
                            }
                        }
                    }
                }
                // Payment outcomes reach the callback as -2 for cancel and -1 for any other
                // failure. The errCode survives only in the event name: for example, errCode -1
                // reports "pay_wx_fail_-1".
                ConstantsAPI.COMMAND_PAY_BY_WX -> {
                    when (resp.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            Reporter.onEvent("pay_wx_suc")
                            LoginStateManager.payCallback?.onSuccess()
                        }
                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            Reporter.onEvent("pay_wx_cancel")
                            LoginStateManager.payCallback?.onFail(-2)
                        }
                        else -> {
                            Reporter.onEvent("pay_wx_fail_" + resp.errCode)
                            LoginStateManager.payCallback?.onFail(-1)
                        }
                    }
                    // Cleared after all three outcomes, so each pay callback fires at most once.
                    LoginStateManager.payCallback = null
                }
                // The type checks only choose what to log; both command types then go through
                // handleResponse.
                ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM, ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW -> {
                    if (resp is WXLaunchMiniProgram.Resp) {
                        Logger.d("WXLaunchMiniProgram resp extMsg=${resp.extMsg}")
                    }
                    if (resp is WXOpenBusinessView.Resp) {
                        Logger.d("WXOpenBusinessView resp extMsg=${resp.extMsg}, businessType=${resp.businessType}")
                    }
                    handleResponse(resp)
                }
                ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW -> {
                    Logger.d("WXOpenBusinessWebview resp resultInfo=${(resp as? WXOpenBusinessWebview.Resp)?.resultInfo}, start loopForSignResult")
                    // Repeats the steps of handleResponse for business-webview responses.
                    LoginStateManager.unregisterLifecycleCallback()
                    if (LoginStateManager.payOrderId != null) {
                        PaySdkInternal.scope.launch {
                            SessionCodeCoroutine().run()
                        }
                    } else {
                        Logger.d("pendingPayOrderId is null, ignore")
                        LoginStateManager.payCallback?.onFail(-1)
                        LoginStateManager.payCallback = null
                        LoginStateManager.resumedActivity = null
                    }
                }
            }
        }
        // Forward the WX callback to the UI bridge's handler.
        resp?.let { PaySdk.payConfig.uiBridge?.wxHandler?.onResp(it) }
    }

    /**
     * resp's errCode is not consulted, so a cancelled mini-program still starts
     * SessionCodeCoroutine when payOrderId is set. With no order id, the pay callback fails with
     * -1 and both it and resumedActivity are cleared, leaving no pending pay state behind.
     */
    private fun handleResponse(resp: BaseResp) {
        Logger.d("handleResponse type=${resp.type}, start loopForSignResult")
        // Runs before either branch, so the lifecycle callback is removed whether or not an order
        // is pending.
        LoginStateManager.unregisterLifecycleCallback()
        if (LoginStateManager.payOrderId != null) {
            PaySdkInternal.scope.launch {
                SessionCodeCoroutine().run()
            }
        } else {
            Logger.d("pendingPayOrderId is null, ignore")
            LoginStateManager.payCallback?.onFail(-1)
            LoginStateManager.payCallback = null
            LoginStateManager.resumedActivity = null
        }
    }

}
