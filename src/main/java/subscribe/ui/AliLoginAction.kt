/*
 * Runs as a no-argument function: it ticks the agreement checkbox first, then starts the login
 * with an AliLoginCallback for the same activity.
 */
package subscribe.ui

import app.clicks.AliLoginCallback
import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.PaySdk

/** After the user agreed in the login agreement dialog: ticks the agreement and logs in with Alipay. */
class AliLoginAction(private val activity: ALiLoginActivity) : () -> Unit {
    override fun invoke() {
        activity.viewBinding.countText.isChecked = true
        PaySdk.loginAlipay(activity, AliLoginCallback(activity))
    }
}
