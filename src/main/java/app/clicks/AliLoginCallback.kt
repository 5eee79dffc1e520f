/*
 * Receives the results of the pay SDK's Alipay login for one login activity and logs each stage.
 * On success it passes the user to UserManager with a callback bound to the same activity, and on
 * failure it shows a toast.
 */
package app.clicks

import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.LoginListener
import com.tools.pay.entity.User
import subscribe.ui.AppLog2
import subscribe.ui.LoginSuccessCallback

class AliLoginCallback(
    val activity: ALiLoginActivity
) : LoginListener {
    override fun onStart() {
        AppLog2.log("ALiLoginActivity", "login pay sdk onStart")
    }

    override fun onSuccess(user: User?) {
        AppLog2.log("ALiLoginActivity", "login success")
        UserManager.updateUserInfo(user, LoginSuccessCallback(activity))
    }

    override fun onError(code: Int, messageInfo: String, message: String) {
        AppLog2.log("ALiLoginActivity", "login failed code = $code, messageInfo = $messageInfo, message = $message")
        val loginActivity = activity
        // Only code 300 together with that exact message info shows the bind-failure text. Every
        // other failure, including code 300 with other info, shows the generic login-failure text.
        if (code == 300 && messageInfo == "H3017") {
            Toast.makeText(loginActivity, R.string.str_bind_fail, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(loginActivity, R.string.str_login_fail, Toast.LENGTH_SHORT).show()
        }
    }
}
