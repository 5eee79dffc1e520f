/*
 * Starts location for the activity: registers it with LocationCoordinator so failures hide the
 * list and results fill it.
 */
package location

import com.mivozo.camera.location.LocationListActivity

class StartLocationAction(
    private val activity: LocationListActivity
) : () -> Unit {

    override fun invoke() {

        val locationListener = LocationListUpdater(activity)

        LocationCoordinator(activity, HideListOnError(activity), locationListener)
    }
}
