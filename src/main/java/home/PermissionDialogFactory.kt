/*
 * Builds a PermissionExtInfo from the activity's string resources: a title, and a settings message
 * with the app-name string formatted into it.
 */
package home

import android.content.Context
import app.permission.PermissionExtInfo
import com.mivozo.camera.R
import com.mivozo.camera.home.CameraActivity

class PermissionDialogFactory(
    private val activity: CameraActivity
) : Function1<List<String>, PermissionExtInfo> {
    override fun invoke(permissions: List<String>): PermissionExtInfo {
        val ctx = activity as Context
        return PermissionExtInfo(
            ctx.getString(R.string.hqsyxj_app_l_p_t),
            ctx.getString(R.string.message_permission_settings, ctx.getString(R.string.hqsyxj_app_a_n))
        )
    }
}
