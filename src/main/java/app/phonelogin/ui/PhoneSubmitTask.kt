/*
 * Runs one send-code request between showLoading and hideLoading, then either navigates to the
 * verify page or reports a failure to PhoneLoginHelper's callback.
 */
package app.phonelogin.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.login.api.LoginApi
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

/**
 * Asks the login server to send the code to [phone] (the body carries the encrypted [entry]); on success the page
 * goes on to the code input with the number and its encrypted form, else the failure goes to the login callback.
 */
class PhoneSubmitTask(private val frag: PlPhoneInputFrag, private val entry: String?, private val phone: String) {
    suspend fun invoke() {
        frag.showLoading()
        val params = PhoneLoginHelper.params
        // Any exception and a missing Retrofit instance both end as null, so hideLoading always
        // runs and the case is reported as net_err.
        val result = try {
            PhoneLoginHelper.mRetrofit?.create(LoginApi::class.java)?.sendLoginSms(
                params.pkg, params.tk, "android", 8, OneKeyLoginRequestBean().apply { phoneNumber = entry }
            )
        } catch (e: Exception) {
            null
        }
        frag.hideLoading()
        val message = result?.message
        // Logged on every outcome; the code reads null when there was no answer.
        PhoneLoginLog.logError("PhoneLoginHelper", "sendSms:${message?.code}")
        when {
            message == null -> PhoneLoginHelper.mPlCallback?.onFailure("sms_login", "-1", "-1", "net_err")
            // Only code 200 counts as sent; the next page gets the plain number under "phone" and
            // the encrypted form under "entry".
            message.code == 200 -> NavHostFragment.findNavController(frag)
                .navigate(R.id.pl_action_verify, Bundle().apply {
                    putString("phone", phone)
                    putString("entry", entry)
                })
            else -> PhoneLoginHelper.mPlCallback?.onFailure("sms_login", message.code.toString(), message.messageInfo.toString(), "")
        }
    }
}
