/*
 * Opens the login activity's user agreement address in WebClientActivity, titled with the user
 * agreement string; kind plays no part in the click.
 */
package subscribe.ui

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.web.WebClientActivity

/** The user agreement link on the Alipay login page (kind 1), in the theme's link colour. */
class UserProtocolSpan(color: Int, private val kind: Int, private val activity: ALiLoginActivity) : ColorClickableSpan(color) {
    override fun onClick(widget: View) {
        WebClientActivity.startGlobal(activity, activity.protocolUrl, activity.getString(R.string.str_user_protocol))
    }
}
