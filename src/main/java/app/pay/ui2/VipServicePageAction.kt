/*
 * A callback that opens the member service document in WebViewActivity, titled by
 * vip_service_title and started from the application object.
 */
package app.pay.ui2

import com.mivozo.camera.AppInitializer
import com.mivozo.camera.R
import com.product.base.ui.WebViewActivity

/** 展示会员服务页面。 */
internal class VipServicePageAction(private val app: AppInitializer) : () -> Unit {
    override fun invoke() {
        WebViewActivity.start(
            app.app,
            R.string.vip_service_title,
            "https://static.vendor.example/docs/vip_service.html"
        )
    }
}
