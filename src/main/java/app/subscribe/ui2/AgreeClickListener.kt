/*
 * Handles a click by running one of five actions, chosen by the action code given at construction,
 * each aimed at a different host screen. The host is stored untyped and cast inside the chosen
 * branch, so a code and host that don't match throw ClassCastException at click time. Nothing is
 * kept between clicks, and every branch reads fresh state from its host.
 */
package app.subscribe.ui2

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import analytics.Analytics
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.common.pay.ui.PayVipUserInfoActivity
import com.mivozo.camera.AboutActivity
import com.mivozo.camera.home.CameraActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.product.base.ui.WebViewActivity

class AgreeClickListener(private val action: Int, private val host: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // SubFeatureFragment: open member notice
                val f = host as SubFeatureFragment
                with(f) {
                    // The context is null when the fragment is detached, and then no screen is
                    // opened.
                    context?.let { ContextCompat.startActivity(it, Intent(it, MemberNoticeActivity::class.java), null) }
                }
            }
            1 -> {
                // PayVipUserInfoActivity
                val activity = host as PayVipUserInfoActivity
                activity.finish()
            }
            2 -> {
                // AboutActivity: personal information page
                val activity = host as AboutActivity
                WebViewActivity.start(activity, 2131951684, "https://static.docs-host.example/app/personal_information.html")
            }
            3 -> {
                // CameraActivity: step the zoom ratio, wrapping back to 1.0 past 2.0
                val activity = host as CameraActivity
                Analytics.logEvent("click", "btn", "ck_zoom")
                val controller = activity.cameraXController
                // Steps of 0.5 from 1.0 give 1.5, then 2.0, then 2.5, which fails the check and
                // resets to 1.0; a ratio of 1.2 goes to 1.7 and then back to 1.0.
                val newRatio = controller.zoomRatio + 0.5f
                controller.setZoomRatio(if (newRatio <= 2.0f) newRatio else 1.0f, CameraActivity.ZoomChangedCallback(activity))
            }
            else -> {
                // Any code above 3 submits the phone number, as the page's submit button does.
                val frag = host as PlPhoneInputFrag
                // Negative codes also land here. If the fragment's binding is null, the click does
                // nothing.
                frag.bind?.let { PlPhoneInputFrag.onSubmitClick(it, frag, it.submitButton) }
            }
        }
    }
}
