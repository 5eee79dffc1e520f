/*
 * Row click listener that forwards its bound POI to the adapter's onItemClick, if set.
 */
package location

import android.view.View
import com.tencent.map.geolocation.TencentPoi

class PoiClickListener(
    private val adapter: LocationListAdapter,
    private val poi: TencentPoi
) : View.OnClickListener {

    override fun onClick(v: View?) {

        adapter.onItemClick?.invoke(poi)
    }
}
