/*
 * A no-argument action that asks for the picker's required permissions. It passes an action for
 * granted, an action for refused, and a lambda that builds the dialog text from title and message.
 */
package app.media

import app.permission.PermissionExtInfo
import app.permission.PermissionHelper
import app.permission.PermissionRequest
import com.mivozo.camera.picker.MediaPickerActivity

/**
 * Asks for the photo permission with [title] and [message]; once it is granted the picker hides its
 * permission footer and loads the gallery (ShowLoadingAction); a refusal shows the footer again (HideLoadingAction).
 */
class MediaPickerLauncher(
    private val activity: MediaPickerActivity,
    private val title: String,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        PermissionHelper.request(
            activity,
            PermissionRequest(PermissionHelper.requiredPermissions, ShowLoadingAction(activity), HideLoadingAction(activity)),
            { PermissionExtInfo(title, message) }
        )
    }
}
