/*
 * Opens the activity's privacy policy address in WebClientActivity, titled with the privacy policy
 * string, when the span is clicked.
 */
package subscribe.ui

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.web.WebClientActivity

/** The privacy policy link on the Alipay login page, in the theme's link colour. */
class PrivacyPolicySpan(private val activity: ALiLoginActivity, color: Int) : ColorClickableSpan(color) {
    override fun onClick(widget: View) {
        WebClientActivity.startGlobal(activity, activity.privacyUrl, activity.getString(R.string.str_privacy_policy))
    }
}
