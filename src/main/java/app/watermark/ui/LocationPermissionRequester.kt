/*
 * When invoked, builds a location coordinator that reports back to the save screen.
 */
package app.watermark.ui

import com.mivozo.camera.watermark.WatermarkSaveActivity
import location.LocationCoordinator

internal class LocationPermissionRequester(private val activity: WatermarkSaveActivity) : () -> Unit {
    override fun invoke() {
        LocationCoordinator(activity, ActivityRefreshCallback(activity), LocationResultHandler(activity))
    }
}
