/*
 * Callback that asks the camera activity to update its location banner.
 */
package home

import com.mivozo.camera.home.CameraActivity

class RefreshPageAction(private val activity: CameraActivity) : () -> Unit {

    override fun invoke() {
        activity.updateLocationBanner()
    }
}
