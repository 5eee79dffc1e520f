/*
 * Reacts to login events from the Logger2 base. Each outcome is reported through
 * PayHelper.payCallback when it is set, then a toast is shown and user info is reloaded.
 * onLoginTypeSelected stores the chosen type in loginSource, which onLoginSuccess later joins with
 * an sms_login type, so it must run first for that prefix to be set. Huawei login closes the phone
 * login page and hands off to PaySdk with a nested listener that shares the fragment's loading
 * dialog.
 */
package app.account.ui

import android.content.Context
import android.widget.Toast
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import com.tools.pay.platform.loginHuawei
import login.Logger2
import app.phonelogin.ui.LoadingDialog
import pay.PayHelper

/**
 * 登录结果回调处理
 */
class LoginResultHandler(
    private val context: Context,
    private val fragment: SettingFragment
) : Logger2() {

    // 当前登录类型
    private var loginSource: String = ""

    override fun onLoginStart(type: String) {
    }

    override fun onLoginSuccess(type: String) {
        // 标记登录成功
        PaySdk.onLoginSuccess()
        // 组装来源日志
        val source = if (type == "sms_login") {
            "${loginSource}_$type"
        } else {
            type
        }
        PayHelper.payCallback?.invoke(
            "login_ss",
            "source",
            source,
            0
        )
        Toast.makeText(context, R.string.login_success, Toast.LENGTH_SHORT).show()
        fragment.loadUserInfo(false)
    }

    override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
        PayHelper.payCallback?.invoke(
            "fail",
            "login_fail",
            "${code}_$reason",
            0
        )

        // One-key login failures get their own toast and skip the code mapping below.
        if (type == "one_key_login") {
            Toast.makeText(context, R.string.one_key_login_failed, Toast.LENGTH_SHORT).show()
            return
        }
        // Code and reason are joined into one key: code "300" with reason "H3017" gives
        // "300_H3017", the network error text, and unknown pairs fall back to the generic failure
        // text.
        val msg = when ("${code}_${reason}") {
            "300_H3017" -> R.string.login_network_error
            "401_H4002" -> R.string.login_err_Huawei_ID
            "-1_net_err" -> R.string.login_no_network
            else -> R.string.login_failed
        }
        Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun onOneKeyLoginRequested() {
        PayHelper.payCallback?.invoke(
            "one_click_login",
            "one_ck",
            "one_ck",
            0
        )
    }

    override fun onHuaweiLoginRequested(type: String) {
        PhoneLoginHelper.closeLoginPage()
        // requireActivity is used here, so this must run while the fragment is attached.
        PaySdk.loginHuawei(fragment.requireActivity(), HuaweiLoginListener(fragment))
    }

    override fun onLoginTypeSelected(type: String) {
        loginSource = type
        if (type == "dire_open") {
            PayHelper.payCallback?.invoke(
                "code_login",
                "code",
                "code",
                0
            )
        }
    }

    /**
     * 华为登录结果监听
     */
    private class HuaweiLoginListener(private val fragment: SettingFragment) : LoginListener {
        override fun onStart() {
            // Reuses the loading dialog kept on the fragment, creating it only when none exists
            // and an activity is present.
            if (fragment.dialogHolder == null) {
                fragment.activity?.let {
                    fragment.dialogHolder = LoadingDialog(it)
                }
            }
            fragment.dialogHolder?.show()
        }

        override fun onSuccess(user: User?) {
            if (user != null) {
                PaySdk.onLoginSuccess()
            }
            PayHelper.payCallback?.invoke(
                "login_ss",
                "source",
                "dire_hw_login",
                0
            )
            fragment.dialogHolder?.dismiss()
            // Reloads with true, unlike onLoginSuccess, which passes false.
            fragment.loadUserInfo(true)
        }

        override fun onError(errorCode: Int, messageInfo: String, message: String) {
            PayHelper.payCallback?.invoke(
                "hw_login_fail",
                "reason",
                "${errorCode}_$messageInfo",
                0
            )
            fragment.dialogHolder?.dismiss()
            when (message) {
                "H3017" -> Toast.makeText(
                    fragment.requireActivity(),
                    R.string.login_failed,
                    Toast.LENGTH_SHORT
                ).show()
                else -> Toast.makeText(
                    fragment.requireActivity(),
                    R.string.login_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
