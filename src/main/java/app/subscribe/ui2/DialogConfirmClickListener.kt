/*
 * Handles the confirm or primary button of four hosts, with the action code choosing the branch
 * and the cast. Actions close the hosting activity, dismiss a dialog, back out of the camera
 * filter panel, or start a share flow behind a permission request.
 */
package app.subscribe.ui2

import android.view.View
import app.permission.PermissionHelper
import app.permission.PermissionRequest
import app.subscribe.LogoutDialog
import com.base.subscribe.module.product.SubFeatureFragment
import com.mivozo.camera.home.CameraActivity
import com.mivozo.camera.image.ImageDisplayActivity
import analytics.Analytics

class DialogConfirmClickListener(private val host: View.OnCreateContextMenuListener, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // SubFeatureFragment
                (host as SubFeatureFragment).activity?.finish()
            }
            1 -> {
                // LogoutDialog
                (host as LogoutDialog).dismiss()
            }
            2 -> {
                // CameraActivity
                val activity = host as CameraActivity
                // While the filter panel is hidden, the click is ignored. While it is shown,
                // closing goes through the back-press path.
                if (activity.filterPanelShown) {
                    activity.onBackPressed()
                }
            }
            else -> {
                // ImageDisplayActivity: share
                val activity = host as ImageDisplayActivity
                // The click is logged before the permission request, so it is counted even if
                // permission is refused.
                Analytics.logEvent("click", "btn", "ck_share_on_image_display")
                PermissionHelper.request(activity, PermissionRequest(PermissionHelper.sharePermissions, ImageDisplayActivity.ShareAction(activity)), ImageDisplayActivity.StoragePermissionInfo(activity), false)
            }
        }
    }
}
