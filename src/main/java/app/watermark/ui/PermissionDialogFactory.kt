/*
 * Builds the permission prompt for the save screen from string resources.
 */
package app.watermark.ui

import app.permission.PermissionExtInfo
import com.mivozo.camera.R
import com.mivozo.camera.watermark.WatermarkSaveActivity

internal class PermissionDialogFactory(private val activity: WatermarkSaveActivity) : (List<*>) -> PermissionExtInfo {
    /**
     * The missing permissions list is not read. The message is one resource formatted with a
     * second string resource as its argument.
     */
    override fun invoke(missing: List<*>): PermissionExtInfo {
        return PermissionExtInfo(
            activity.getString(R.string.hqsyxj_app_l_p_t),
            activity.getString(2131951822,
                activity.getString(R.string.hqsyxj_app_a_n))
        )
    }
}
