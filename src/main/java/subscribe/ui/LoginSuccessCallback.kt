/*
 * On login, shows a success toast, sets RESULT_OK and finishes the login activity, so a caller
 * that started it for a result sees success. The UserInfo argument is not read.
 */
package subscribe.ui

import android.app.Activity
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.login.ALiLoginActivity

class LoginSuccessCallback(private val activity: ALiLoginActivity): (UserInfo?) -> Unit {
    override fun invoke(p1: UserInfo?) {
        with (activity) {
            Toast.makeText(this, R.string.str_login_suc, Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
