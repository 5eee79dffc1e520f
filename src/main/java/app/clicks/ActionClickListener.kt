/*
 * Routes a click to one of five behaviours, picked by the integer action given at construction,
 * and casts the stored target to the type that action expects. Each action code must be paired
 * with a target of the matching class, or the cast fails when the click happens.
 */
package app.clicks

import analytics.Analytics
import android.view.View
import home.CameraMode
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.mivozo.camera.home.CameraActivity
import com.mivozo.camera.home.HomeFragment
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.tools.pay.ui.VipAccountDialog

class ActionClickListener(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any action outside 0 to 3, negatives included, falls through to the VipAccountDialog
        // branch.
        when (action) {
            0 -> (target as ALiLoginActivity).finish()
            1 -> AutoRenewalVipBuySuccessDialog.onViewClick(target as AutoRenewalVipBuySuccessDialog, v)
            2 -> {
                val context = (target as HomeFragment).context
                if (context != null) {
                    Analytics.logEvent("click", "btn", "photo_watermark")
                    CameraActivity.Launcher.launch(context, 0, CameraMode.PHOTO, 2)
                }
            }
            3 -> PlVerifyInputFrag.onCloseClick(target as PlVerifyInputFrag, v)
            else -> VipAccountDialog.onViewClick(target as VipAccountDialog, v)
        }
    }
}
