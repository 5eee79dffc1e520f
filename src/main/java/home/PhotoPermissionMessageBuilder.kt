/*
 * Builds a fixed permission title and the camera tip formatted with the app name; the permission
 * list passed in is never read.
 */
package home

import com.mivozo.camera.R
import com.mivozo.camera.home.CameraActivity
import app.permission.PermissionExtInfo

class PhotoPermissionMessageBuilder(private val activity: CameraActivity) : (List<*>) -> PermissionExtInfo {

    override fun invoke(permissions: List<*>): PermissionExtInfo {
        val title = activity.getString(R.string.hqsyxj_app_c_p_t)
        val text =
            activity.getString(R.string.run_permission_camera_fun_tips, activity.getString(R.string.hqsyxj_app_a_n))
        return PermissionExtInfo(title, text)
    }
}
