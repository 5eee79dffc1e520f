/*
 * Checks PermissionHelper.request in two cases. With the camera permission already granted, the
 * grant action runs without a system prompt. For the audio permissions a prompt is raised, and a
 * denied result runs the refusal action instead.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    @Test
    fun grantedPermissionsRunTheActionAndARefusalRunsTheOther() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val describe: (List<String>) -> PermissionExtInfo = { PermissionExtInfo("Permission", "needed for $it") }
        var granted = 0
        var refused = 0
        // Granted up front, so no permission request should be made for the camera.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        PermissionHelper.request(activity, PermissionRequest(PermissionHelper.cameraPermissions, { granted++ }, { refused++ }), describe, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, granted)
        assertNull(shadowOf(activity).lastRequestedPermission)

        PermissionHelper.request(activity, PermissionRequest(PermissionHelper.audioPermissions, { granted++ }, { refused++ }), describe, false)
        val asked = shadowOf(activity).lastRequestedPermission
        // The prompt asks for exactly the audio list, in its order.
        assertEquals(PermissionHelper.audioPermissions, asked.requestedPermissions.toList())
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Idles the main looper so that any posted result handling runs before the counts are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, granted)
        assertEquals(1, refused)
    }
}
