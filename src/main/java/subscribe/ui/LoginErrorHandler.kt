/*
 * Handles a value passed back in one of two ways, chosen by kind. Kind 0 writes the value, as a
 * String, into the target Ref. Any other kind reports a one-key login network error, opens the SMS
 * login page with the target as the activity and closes the one-key login page.
 */
package subscribe.ui

import android.app.Activity
import app.login.auth.PreLoginState
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity
import kotlin.jvm.internal.Ref

/**
 * Kind 0 stores a price text in its Ref; kind 1 handles a failed one-key login request: it is reported as a
 * network error and the SMS login opens in its place.
 */
class LoginErrorHandler(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            (target as Ref.ObjectRef<String>).element = value as String
        } else {
            // The error is reported before the SMS page opens; if no callback is registered,
            // nothing is reported.
            PhoneLoginHelper.mPlCallback?.reportError("one_key_login", "-1", "-1", "net_err")
            PlNoteLoginActivity.start(target as Activity?, PreLoginState.config.type)
            // Closes the one-key login page after the SMS page has been started, so the user lands
            // on the SMS page.
            PreLoginState.authHelper?.quitLoginPage()
        }
    }
}
