/*
 * No-argument callback that hides the activity's location list; isVisible = false makes it GONE,
 * so it takes no space.
 */
package location

import androidx.core.view.isVisible
import com.mivozo.camera.location.LocationListActivity

class HideListOnEmpty(
    private val activity: LocationListActivity
) : () -> Unit {

    override fun invoke() {

        activity.binding.recyclerView.isVisible = false
    }
}
