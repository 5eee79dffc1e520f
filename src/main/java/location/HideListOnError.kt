/*
 * Error callback that hides the activity's location list, marking it GONE so it takes no layout
 * space.
 */
package location

import androidx.core.view.isVisible
import com.mivozo.camera.location.LocationListActivity

class HideListOnError(
    private val activity: LocationListActivity
) : () -> Unit {

    override fun invoke() {

        activity.binding.recyclerView.isVisible = false
    }
}
