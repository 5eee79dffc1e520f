/*
 * Picks the click's effect by kind: 2 finishes the photo list's activity, and every other kind
 * treats target as the save screen.
 */
package app.ui

import android.view.View
import app.permission.PermissionHelper
import app.permission.PermissionRequest
import app.team.ui.PhotoListFragment
import com.mivozo.camera.watermark.WatermarkSaveActivity

/** 2: the team photo list's error page closes its screen; 3: the save screen saves after the storage permission. */
class NoticeBackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> (target as PhotoListFragment).activity?.finish()
            else -> {
                val activity = target as WatermarkSaveActivity
                // The request carries saveAction as its callback and savePermissionInfo as the
                // helper's third argument; a target of another type throws ClassCastException.
                PermissionHelper.request(
                    activity,
                    PermissionRequest(PermissionHelper.requiredPermissions, { activity.saveAction() }),
                    activity::savePermissionInfo
                )
            }
        }
    }
}
