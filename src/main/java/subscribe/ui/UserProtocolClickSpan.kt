/*
 * Opens the login dialog's user agreement address in WebClientActivity, titled with the user
 * agreement string, when the link is clicked.
 */
package subscribe.ui

import android.view.View
import app.clicks.SubscribeLoginDialog
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity
import subscribe.ui.ColorClickableSpan as ClickListenerBase

/** The user agreement link in the login agreement dialog. */
class UserProtocolClickSpan(private val owner: SubscribeLoginDialog) : ClickListenerBase() {
    override fun onClick(v: View) {
        // The context and userProtocolUrl both come from the dialog, read at click time.
        with(owner) {
            WebClientActivity.startGlobal(context, userProtocolUrl, context.getString(R.string.str_user_protocol))
        }
    }
}
