/*
 * One click listener shared by two screens, chosen by the action code. Code 0 closes the camera
 * activity's open filter panel through back handling. Any other code logs a save click and
 * requests the storage group for an ImageDisplayActivity, passing its save and save-failure
 * actions.
 */
package home

import android.view.View
import analytics.Analytics
import com.mivozo.camera.home.CameraActivity
import com.mivozo.camera.image.ImageDisplayActivity
import base.BaseActivity
import app.permission.PermissionHelper
import app.permission.PermissionRequest

class ToolbarClickListener(private val target: BaseActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = target as CameraActivity
                // With the panel hidden the click does nothing, so back never leaves the screen
                // from here.
                if (activity.filterPanelShown) {
                    activity.onBackPressed()
                }
            }
            else -> {
                // The target must be an ImageDisplayActivity here, or the cast throws.
                val activity = target as ImageDisplayActivity
                // Logged before the permission request, so it counts even when permission is
                // denied.
                Analytics.trackEvent("click", "btn", "ck_save_on_image_display")
                PermissionHelper.request(activity, PermissionRequest(PermissionHelper.storageGroup, ImageDisplayActivity.SaveAction(activity)), ImageDisplayActivity.SaveFailureAction(activity), false)
            }
        }
    }
}
