/*
 * A callback that opens the renewal document in WebViewActivity, titled by renew_page and started
 * from the application object rather than from an activity.
 */
package app.pay.ui2

import com.mivozo.camera.AppInitializer
import com.mivozo.camera.R
import com.product.base.ui.WebViewActivity

/** 展示续订页面。 */
internal class RenewPageAction(private val app: AppInitializer) : () -> Unit {
    override fun invoke() {
        WebViewActivity.start(
            app.app,
            R.string.renew_page,
            "https://static.vendor.example/docs/renew.html"
        )
    }
}
