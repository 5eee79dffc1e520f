/*
 * Builds the title and explanation shown for a permission request. The requested names are matched
 * against the helper's camera and storage groups, and the result picks one of three tip strings,
 * each formatted with the app name.
 */
package home

import com.mivozo.camera.R
import com.mivozo.camera.home.CameraActivity
import app.permission.PermissionExtInfo
import app.permission.PermissionHelper

class PermissionMessageBuilder(private val activity: CameraActivity) : (List<String>) -> PermissionExtInfo {

    override fun invoke(permissions: List<String>): PermissionExtInfo {

        val appName = activity.getString(R.string.hqsyxj_app_a_n)
        val title = activity.getString(R.string.hqsyxj_app_t_p_t)

        // One member of a group in the list is enough to count that group as requested.
        val hasCamera = PermissionHelper.cameraGroup.any { it in permissions }
        val hasStorage = PermissionHelper.storageGroup.any { it in permissions }

        val text = when {

            // Checked first because the single-group branches below would also match, e.g. a
            // camera plus a storage permission picks the combined tip.
            hasCamera && hasStorage ->
                activity.getString(
                    R.string.run_permission_camera_wifi_storage_func_tips,
                    appName
                )

            hasCamera ->
                activity.getString(
                    R.string.run_permission_camera_fun_tips,
                    appName
                )

            hasStorage ->
                activity.getString(
                    R.string.run_permission_storage_func_tip,
                    appName
                )

            else -> ""
        }

        // With neither group present the text is empty while the title is still set.
        return PermissionExtInfo(title, text)
    }
}
