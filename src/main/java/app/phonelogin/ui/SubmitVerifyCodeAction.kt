/*
 * Sends a phone number and SMS code as a login request and reports the result through the login
 * callback. On success it also closes the pre-login page and the hosting activity. submit must run
 * in a coroutine; it shows loading first and hides it at the end.
 */
package app.phonelogin.ui

import app.login.api.LoginApi
import app.login.auth.PreLoginState
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

class SubmitVerifyCodeAction(private val frag: PlVerifyInputFrag, private val phone: String, private val code: String) {
    suspend fun submit() {
        frag.showLoading()

        val oneKeyLogin = OneKeyLoginRequestBean().apply {
            phoneNumber = phone
            verifyCode = code
        }


        // Logs the number but masks the verify code.
        PhoneLoginLog.logError("PhoneLoginHelper", "submitVerify:${oneKeyLogin.phoneNumber} -- ***")
        // A missing Retrofit instance or any exception yields null, which is reported below as a
        // network failure.
        val oneKeyLoginResultBean: OneKeyLoginResultBean? = try {
            PhoneLoginHelper.mRetrofit?.create(LoginApi::class.java)?.login(
                PhoneLoginHelper.params.pkg,
                PhoneLoginHelper.params.tk,
                "android",
                8,
                oneKeyLogin
            )
        } catch (e: Exception) {
            null
        }
        // -100 only feeds the log line; the branching below reads message directly.
        val code = oneKeyLoginResultBean?.message?.code ?: -100

        PhoneLoginLog.logError("PhoneLoginHelper", "checkVerifyCode:$code")
        // Code 200 reports success; any other code reports failure with that code and message
        // text; a null result or message reports -1 with net_err.
        oneKeyLoginResultBean?.message?.let { message ->
            if (message.code == 200) {
                PhoneLoginHelper.mPlCallback?.onSuccess("sms_login")
                try {
                    // Errors while closing are ignored so hideLoading still runs.
                    PreLoginState.authHelper?.quitLoginPage()
                    frag.requireActivity().finish()
                } catch (e: Exception) {
                }
                Unit
            } else PhoneLoginHelper.mPlCallback?.onFailure(
                "sms_login",
                message.code.toString(),
                oneKeyLoginResultBean?.message?.messageInfo.toString(),
                ""
            )
        } ?: PhoneLoginHelper.mPlCallback?.onFailure(
            "sms_login", "-1", "-1",
            "net_err"
        )

        frag.hideLoading()

    }
}
