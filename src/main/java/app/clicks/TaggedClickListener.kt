/*
 * Handles six click behaviours selected by the integer action and casts the untyped target to
 * match. They cover toggling a selection state on the login screen, forwarding dialog and
 * verification clicks, launching selfie capture, and closing the team or upgrade screen.
 */
package app.clicks

import analytics.Analytics
import android.view.View
import home.CameraMode
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.mivozo.camera.home.CameraActivity
import com.mivozo.camera.home.HomeFragment
import com.mivozo.camera.team.mine.MyTeamActivity
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.xhroi.report.sdk.AppUpgradeActivity

class TaggedClickListener(
    val action: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = target as ALiLoginActivity
                // Each click inverts the current selected state, so two clicks in a row restore
                // the starting state.
                activity.viewBinding.countText.isSelected = !activity.viewBinding.countText.isSelected
            }
            1 -> ForeverVipBuySuccessDialog.onViewClick(target as ForeverVipBuySuccessDialog, v)
            2 -> {
                val context = (target as HomeFragment).context
                // Nothing is logged or launched when the fragment has no context.
                if (context != null) {
                    Analytics.logEvent("click", "btn", "selfie_watermark")
                    CameraActivity.Launcher.launch(context, 0, CameraMode.SELFIE, 2)
                }
            }
            3 -> (target as MyTeamActivity).finish()
            4 -> PlVerifyInputFrag.onGetVerifyClick(target as PlVerifyInputFrag, v)
            else -> (target as AppUpgradeActivity).finish()
        }
    }
}
