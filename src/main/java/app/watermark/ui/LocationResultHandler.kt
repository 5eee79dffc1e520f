/*
 * Takes a located position and writes its address and coordinates into the watermark suit and the
 * open dialog.
 */
package app.watermark.ui

import geo.AddressResolver
import app.prefs2.PrefsStore
import com.mivozo.camera.watermark.WatermarkSaveActivity
import com.tencent.map.geolocation.TencentLocation
import watermark.PropertyType

internal class LocationResultHandler(
    private val activity: WatermarkSaveActivity
) : (TencentLocation?) -> Unit {
    override fun invoke(location: TencentLocation?) {
        val uid = PrefsStore.factory.getInstance(activity)?.getLoginState()
        // With a null location nothing happens. The work runs only when no dialog is open or no
        // login state is found.
        if (location != null && (activity.watermarkDialog == null || uid == null)) {
            val address = activity.binding.watermarkSuit.updateLocation(location)
            // Example: no login state gives true, and a login state gives null.
            val fromUser: Boolean? = if (uid == null) true else null
            val latLng = Pair(location.latitude, location.longitude)
            activity.watermarkDialog?.updateItem(PropertyType.Location, address, fromUser)
            activity.watermarkDialog?.updateItem(PropertyType.Coordinate, AddressResolver.formatCoordinate(activity, latLng.first, latLng.second), fromUser)
        }
    }
}
