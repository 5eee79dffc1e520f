/*
 * When invoked, creates a LocationCoordinator for the activity with a user-info refresh action and
 * a location update callback.
 */
package home

import com.mivozo.camera.home.CameraActivity
import location.LocationCoordinator

class CameraInitAction(private val activity: CameraActivity) : Function0<Unit> {
    override fun invoke() {
        LocationCoordinator(
            activity,
            RestartPreviewAction(activity),
            LocationUpdateCallback(activity)
        )
    }
}
