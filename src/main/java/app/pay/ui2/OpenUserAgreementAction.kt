/*
 * Opens the user agreement in WebViewActivity, titled with s_u_a and started from
 * hostActivity.app, each time the function is invoked.
 */
package app.pay.ui2

import com.mivozo.camera.AppInitializer
import com.mivozo.camera.R
import com.product.base.ui.WebViewActivity

internal class OpenUserAgreementAction(val hostActivity: AppInitializer) : () -> Unit {
    override fun invoke() {
        WebViewActivity.start(hostActivity.app,
            R.string.s_u_a
        , "https://static.example/docs/user_agreement.html")
    }
}
