package app.media

import android.view.View
import app.permission.PermissionExtInfo
import app.permission.PermissionHelper
import app.permission.PermissionRequest
import com.mivozo.camera.picker.MediaPickerActivity

/**
 * Asks for the photo permission with [title] and [message]; once it is granted the picker hides its
 * permission footer and loads the gallery.
 */
class MediaPickerLauncher(
    private val activity: MediaPickerActivity,
    private val title: String,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        PermissionHelper.request(
            activity,
            PermissionRequest(PermissionHelper.requiredPermissions, {
                activity.binding.footerGroup.visibility = View.GONE
                activity.viewModel.loadMedia(activity)
                activity.permissionDialog.show()
            }),
            { PermissionExtInfo(title, message) }
        )
    }
}
