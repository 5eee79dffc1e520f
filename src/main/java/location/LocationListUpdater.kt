/*
 * Success callback that shows the list and replaces the adapter's items with the location's POIs.
 */
package location

import androidx.core.view.isVisible
import com.mivozo.camera.location.LocationListActivity
import com.tencent.map.geolocation.TencentLocation

class LocationListUpdater(
    private val activity: LocationListActivity
) : (TencentLocation) -> Unit {

    override fun invoke(location: TencentLocation) {

        activity.binding.recyclerView.isVisible = true

        activity.adapterLazy.value.apply {

            val items = items

            // Cleared first, so a null POI list leaves the list empty; notifyDataSetChanged then
            // redraws every row.
            items.clear()
            location.poiList?.also {

                items.addAll(it)
            }

            notifyDataSetChanged()
        }
    }
}
