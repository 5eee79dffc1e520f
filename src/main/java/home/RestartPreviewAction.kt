/*
 * When invoked, refreshes the activity's user info.
 */
package home

import com.mivozo.camera.home.CameraActivity

class RestartPreviewAction(private val activity: CameraActivity) : Function0<Unit> {
    override fun invoke() {
        activity.refreshUserInfo()
    }
}
