/*
 * When invoked, updates the activity's location banner.
 */
package home

import com.mivozo.camera.home.CameraActivity

class StopPreviewAction(private val activity: CameraActivity) : Function0<Unit> {
    override fun invoke() {
        activity.updateLocationBanner()
    }
}
