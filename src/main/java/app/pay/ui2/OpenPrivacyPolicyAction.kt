/*
 * Opens the privacy policy in WebViewActivity, titled with s_p_p and started from
 * hostActivity.app, each time the function is invoked.
 */
package app.pay.ui2

import com.mivozo.camera.AppInitializer
import com.mivozo.camera.R
import com.product.base.ui.WebViewActivity

internal class OpenPrivacyPolicyAction(val hostActivity: AppInitializer) : () -> Unit {
    override fun invoke() {
        WebViewActivity.start(hostActivity.app,
            R.string.s_p_p
        , "https://static.example/docs/privacy_policy.html")
    }
}
