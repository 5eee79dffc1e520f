/*
 * Picks the settings-page hint for a permission prompt from which permission groups (camera,
 * audio, storage) appear in the requested list. It pairs that hint with a fixed title string in a
 * PermissionExtInfo.
 */
package home

import android.content.Context
import app.permission.PermissionExtInfo
import app.permission.PermissionHelper
import com.mivozo.camera.R
import com.mivozo.camera.home.CameraActivity

class PermissionMessageBuilder2(
    private val activity: CameraActivity
) : Function1<List<String>, PermissionExtInfo> {
    override fun invoke(permissions: List<String>): PermissionExtInfo {
        val ctx = activity as Context
        val appName = ctx.getString(R.string.hqsyxj_app_a_n)
        val titleMsg = ctx.getString(R.string.hqsyxj_app_s_p_t)
        // Each flag is true when any permission of that group is in the requested list, so one
        // matching member is enough.
        val hasCameraPerm = PermissionHelper.cameraPermissions.any { permissions.contains(it) };
        val hasAudioPerm = PermissionHelper.audioPermissions.any { permissions.contains(it) };
        val hasStoragePerm = PermissionHelper.storagePermissions.any { permissions.contains(it) };

        // Branches are tried top to bottom, so combinations win over single groups. For example,
        // camera plus storage without audio fails the first two tests and gets the
        // camera-and-storage message. When none of the three groups is present, the message is an
        // empty string.
        val whichSettingsPage = when {
            hasCameraPerm && hasAudioPerm && hasStoragePerm -> {
                ctx.getString(R.string.message_open_camera_audio_storage_page, appName)
            }
            hasCameraPerm && hasAudioPerm -> {
                ctx.getString(R.string.message_open_camera_audio_page, appName)
            }
            hasCameraPerm && hasStoragePerm -> {
                ctx.getString(R.string.message_open_camera_and_storage_page, appName)
            }
            hasAudioPerm && hasStoragePerm -> {
                ctx.getString(R.string.message_open_audio_and_storage_page, appName)
            }
            hasCameraPerm -> {
                ctx.getString(R.string.message_open_camera_page, appName)
            }
            hasAudioPerm -> {
                ctx.getString(R.string.message_open_audio_page, appName)
            }
            hasStoragePerm -> {
                ctx.getString(R.string.message_settings_open_storage_permission, appName)
            }
            else -> ""
        }
        return PermissionExtInfo(
            titleMsg,
            whichSettingsPage
        )

    }
}
