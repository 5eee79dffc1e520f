/*
 * Click handler for a clickable span in the login dialog. It opens the dialog's privacyUrl in
 * WebClientActivity, titled with the privacy-policy string and using the dialog's context.
 */
package subscribe.ui

import android.view.View
import app.clicks.SubscribeLoginDialog
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity
import subscribe.ui.ColorClickableSpan as ClickListenerBase

class PrivacyPolicyClickListener(private val owner: SubscribeLoginDialog) : ClickListenerBase() {

    override fun onClick(v: View) {
        // 跳转隐私协议
        with(owner) {
            WebClientActivity.startGlobal(context, privacyUrl, context.getString(R.string.str_privacy_policy))
        }
    }
}
