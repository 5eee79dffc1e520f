/*
 * Renders a panel watermark with a time line, an address line and a coordinate block split into
 * hemisphere labels and numeric values. Its WatermarkInfo holds only Time then Location, and
 * bindTexts reads them in that index order. applyWatermarkInfo matches parts by type, toggles the
 * time line and routes the address to updateLocation. Coordinates are not stored in the info.
 * bindTexts reads the saved coordinate from PrefsStore, and setCoordinate passes new values; both
 * go through showCoordinates, which writes the four coordinate labels.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.prefs2.PrefsStore
import app.ui.binding.PanelTextBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocationWatermarkView(context: Context, time: Long) :
    BaseWatermarkView<PanelTextBinding>(context, time = time) {

    /**
     * Only Location has a prefix; every other type gets an empty string.
     */
    override fun getPropertyPrefix(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.location)

            else -> ""
        }
    }

    override fun decorateText(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Location -> text
            // Coordinate and Time decorate to an empty string. Any type besides these and Location
            // is wrapped with the remark label through tv_content.
            PropertyType.Coordinate, PropertyType.Time -> ""
            else -> context.getString(
                R.string.tv_content,
                context.getString(R.string.remark),
                text
            )
        }
    }

    override fun bindTexts() {
        val time: Long = watermarkInfo.parts[0].value.toLong()
        // label6 joins the time label with the date, short weekday and 24-hour time in one
        // tv_content string.
        binding.label6.text = context.getString(
            R.string.tv_content,
            context.getString(R.string.time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(time)),
        )
        binding.label1.text = watermarkInfo.parts[1].value
        binding.label1.visibility =
            if (watermarkInfo.parts[1].show) View.VISIBLE else View.GONE

        // Without a saved coordinate, the hemisphere labels show their initial strings and both
        // values show a dash.
        val coordinate = PrefsStore.factory.getInstance(context).getLocation()
        if (coordinate != null) {
            showCoordinates(coordinate.first, coordinate.second)
        } else {
            binding.label3.text = context.getString(R.string.location_init)
            binding.label2.text = context.getString(R.string.dash)
            binding.label5.text = context.getString(R.string.longitude_init)
            binding.label4.text = context.getString(R.string.dash)
        }
    }


    override fun getViewBinding(): PanelTextBinding =
        PanelTextBinding.inflate(LayoutInflater.from(context), this, false).also {
            addView(it.root)
        }

    override fun setTime(time: Long) {
        binding.label6.text = context.getString(
            R.string.tv_content,
            context.getString(R.string.time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time)
        )
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.label1.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.label1.text = location
    }

    // The coordinate panel stays visible whatever the flag says.
    override fun setCoordinateVisible(visible: Boolean) {
        binding.contentLayout.visibility = if (visible) View.VISIBLE else View.VISIBLE
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        watermarkInfo.parts.forEach {
            when (it.type) {
                PropertyType.Location -> updateLocation(it.value, it.show)

                // Only visibility changes here. The time text is written by bindTexts and setTime.
                PropertyType.Time -> binding.label6.visibility =
                    if (it.show) View.VISIBLE else View.GONE

                else -> {}
            }
        }
    }

    override fun setCoordinate(latitude: Double, longitude: Double) {
        super.setCoordinate(latitude, longitude)
        showCoordinates(latitude, longitude)
    }

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val location = context.getString(R.string.name_unknown)
        val address = PrefsStore.factory.getInstance(context).getAddress()
        return WatermarkInfo(
            7, mutableListOf<Property>().apply {
                add(Property(PropertyType.Time, "${time}"))
                // The address row is shown only when a saved address exists; otherwise it carries
                // the unknown-name text.
                add(Property(PropertyType.Location, address ?: location, address != null))
            }
        )
    }

    override fun getManualLocation(): String? {
        return if (manualLocationEnabled) binding.label1.text.toString() else null
    }

    fun showCoordinates(latitude: Double, longitude: Double) {
        // Zero counts as north and as east, because the tests use >= 0.
        val labelLatitude = if (latitude >= 0) {
            context.getString(R.string.lb_north_latitude)
        } else {
            context.getString(R.string.lb_south_latitude)
        }
        val labelLongitude = if (longitude >= 0) {
            context.getString(R.string.lb_east_longitude)
        } else {
            context.getString(R.string.lb_west_longitude)
        }

        // Locale.ROOT keeps a dot as the separator, so the literal split(".") yields the whole and
        // fractional parts. The sign is dropped because the hemisphere label carries it. Example:
        // -33.8688 formats to "-33.87", becomes "33.87" and splits into "33" and "87" under the
        // south label. A value like -0.004 rounds to "-0.00", so it shows 0.00 under the south
        // label.
        val latitudeScale = ("%.2f".format(Locale.ROOT, latitude)).replace("-", "").split(".")
        val latitudeContent = context.getString(
            R.string.tv_lng, latitudeScale[0], latitudeScale[1]
        )

        val longitudeScale = ("%.2f".format(Locale.ROOT, longitude)).replace("-", "").split(".")
        val longitudeContent: String = context.getString(
            R.string.tv_lng, longitudeScale[0], longitudeScale[1]
        )
        // label3 and label5 take the hemisphere labels, and label2 and label4 take the numbers.
        // These are the same slots that bindTexts fills with placeholders.
        binding.label3.text = labelLatitude
        binding.label2.text = latitudeContent

        binding.label5.text = labelLongitude
        binding.label4.text = longitudeContent
    }
}
