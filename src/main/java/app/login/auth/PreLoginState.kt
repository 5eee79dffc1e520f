/*
 * Holds the shared one-key login state in a singleton and decides whether to start a background
 * pre-fetch of the phone number. Other code fills authHelper, config, sessionId, tokenHolder,
 * loginListener, isLogined and tokenJson. accelerateOneKeyLogin then reads isLogined,
 * preGotNumState and tokenJson. It launches PreGetNumberJob only when those checks pass and the
 * stored token JSON carries code 600024. The uiConfig initializer reads
 * PhoneLoginHelper.application when the object is first touched, so that application must already
 * be set.
 */
package app.login.auth

import android.text.TextUtils
import app.login.api.LoginState
import app.phonelogin.ui.AuthPageHost
import app.phonelogin.ui.LoginUiConfig
import app.phonelogin.ui.PhoneLoginLog
import app.phonelogin.ui.PreGetNumberJob
import subscribe.ui.AppUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.model.TokenRet
import token.TokenStore
import coroutine.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 一键登录的全局状态与预取号加速
 */
object PreLoginState {

    private const val LOG_TAG = "PhoneLoginHelper"

    // 暂存认证器和配置
    var authHelper: PhoneNumberAuthHelper? = null
    /**
     * lateinit: reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: AuthPageHost
    var sessionId: String? = null
    var tokenHolder: TokenStore? = null
    var loginListener: LoginState = LoginState(-1)

    // 认证页 UI 配置（协议文案等）
    internal val uiConfig = LoginUiConfig(
        protocolName =AppUtils.getStringRes(R.string.str_pl_str_protocol),
        termUrl = AppUtils.getStringRes(R.string.str_pl_privacy_policy),
        sloganTxt = AppUtils.getStringRes(R.string.str_pl_phone_one_key_login),
        navTitle = AppUtils.getStringRes(R.string.str_pl_code_login_title),
        navLeftImg = PhoneLoginHelper.application.resources.getDrawable(R.drawable.ic_pl_sms_login),
        dialogTitKey = AppUtils.getStringRes(R.string.str_pl_verify_dialog_title),
        dialogConfirmKey = AppUtils.getStringRes(R.string.str_pl_one_key_login_agree),
        dialogConfirmBgImg = PhoneLoginHelper.application.resources.getDrawable(R.drawable.pl_shape_second_dialog_cancel_bg),
        dialogCancelKey = AppUtils.getStringRes(R.string.str_pl_one_key_login_cancel),
    )


    var preGotFlag: Boolean = false
    @JvmField
    var preGotNumState = STATE_IDLE
    @JvmField
    var tokenJson: String = ""


    /**
     * 是否已经登录
     */
    internal var isLogined: Boolean = true


    /**
     * 已登录且 checkLogin 为 false 时跳过；
     * 正在或已经预取号、令牌为空时直接返回；
     * 令牌返回码为 600024 时启动预取号
     */
    fun accelerateOneKeyLogin(checkLogin: Boolean) {
        try {
            // isLogined starts as true, so calls with checkLogin = false return here until
            // something sets isLogined to false.
            if (isLogined && !checkLogin) {
                PhoneLoginLog.logDebug(LOG_TAG, "accelerateOneKeyLogin isLogined")
                return
            }
            // Only a state other than READY or PENDING, such as IDLE, gets past this check, so a
            // fetch already marked is never started twice.
            if (preGotNumState == STATE_READY || preGotNumState == STATE_PENDING) {
                PhoneLoginLog.logDebug(
                    LOG_TAG,
                    "accelerateOneKeyLogin mHasPreGotNum = $preGotNumState"
                )
                return
            }
            // tokenJson defaults to "", so nothing happens until a token result has been stored.
            if (TextUtils.isEmpty(tokenJson)) {
                PhoneLoginLog.logDebug(LOG_TAG, "accelerateOneKeyLogin mTokenJson = null")
                return
            }

            val json = tokenJson
            // If parsing throws, the catch below prints it and preGotNumState keeps its old value.
            if (TokenRet.fromJson(json).code == "600024") {
                // The state is set before the launch, so a second call arriving while the job runs
                // returns at the READY check instead of launching another job.
                preGotNumState = STATE_READY

                AppScope.get().launch(Dispatchers.IO) { PreGetNumberJob().invoke() }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These are the three values preGotNumState is compared against. It starts at IDLE (0).
     */
    internal const val STATE_IDLE: Int = 0
    internal const val STATE_READY: Int = 1
    internal const val STATE_PENDING: Int = 2
}
