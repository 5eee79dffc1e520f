/*
 * Reacts to a location fix by updating the watermark view's location and, if a watermark dialog
 * exists, that dialog's Location and Coordinate items.
 */
package home

import app.prefs2.PrefsStore
import com.mivozo.camera.home.CameraActivity
import com.tencent.map.geolocation.TencentLocation
import geo.AddressResolver
import watermark.PropertyType

class LocationUpdateCallback(
    private val activity: CameraActivity
) : Function1<TencentLocation?, Unit> {
    override fun invoke(location: TencentLocation?) {
        val instance = PrefsStore.factory.getInstance(activity)
        // A missing prefs instance counts the same as having no login state.
        val loginState = if (instance != null) instance.getLoginState() else null
        // Null fixes are ignored. With a dialog open, updates happen only when no login state is
        // stored, so an open dialog plus a login state skips even the watermark view update.
        if (location != null && (activity.watermarkDialog == null || loginState == null)) {
            val address = activity.binding.watermarkSuit.updateLocation(location)
            val first = java.lang.Double.valueOf(location.getLatitude())
            val second = java.lang.Double.valueOf(location.getLongitude())
            val watermarkDialog = activity.watermarkDialog
            // In this branch a non-null dialog implies loginState is null, so the flag passed is
            // always true whenever a dialog receives it.
            watermarkDialog?.updateItem(
                PropertyType.Location,
                address,
                if (loginState == null) true else null
            )
            activity.watermarkDialog?.updateItem(
                PropertyType.Coordinate,
                AddressResolver.formatCoordinate(
                    activity,
                    first as Double,
                    second as Double
                ),
                if (loginState == null) true else null
            )
        }
    }
}
