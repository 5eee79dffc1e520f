/*
 * Handles a click on the watermark save screen by requesting the required permissions, then
 * sharing through shre once they are granted.
 */
package title

import android.view.View
import app.permission.PermissionHelper
import app.permission.PermissionRequest
import com.mivozo.camera.watermark.WatermarkSaveActivity

/** 2: the save screen shares the watermarked picture after the storage permission. */
class TitleClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Throws if the target is not a WatermarkSaveActivity, whatever kind is given.
        val activity = target as WatermarkSaveActivity
        // shre runs as the request's granted action; sharePermissionInfo is handed over as the
        // helper's third argument.
        PermissionHelper.request(
            activity,
            PermissionRequest(PermissionHelper.requiredPermissions, { activity.shre() }),
            activity::sharePermissionInfo
        )
    }
}
