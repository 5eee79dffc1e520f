/*
 * Renders a watermark with four rows (time, address, coordinate and remark) into the inflated
 * LocationWatermarkBinding views. buildWatermarkInfo builds the parts list from stored preferences
 * in a fixed order, and bindTexts reads that list back by index. applyWatermarkInfo later matches
 * parts by type to set visibility and text. Every labelled row uses the same two-argument template
 * 2131951943, filled with a prefix from getPropertyPrefix. setLocation and getManualLocation rely
 * on that prefix to detect or strip the label.
 */
package watermark

import geo.AddressResolver
import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.LocationWatermarkBinding
import java.text.SimpleDateFormat
import java.util.Date
import app.prefs2.PrefsStore

class LocationWatermarkView2(context: Context, currentTime: Long) : BaseWatermarkView<LocationWatermarkBinding>(context, null, currentTime) {
    /**
     * Only Location, Coordinate and Remark have a prefix, so any other type, such as Time, yields
     * an empty string rather than the bare text.
     */
    override fun decorateText(propertyType: PropertyType, text: String): String {
        var content: String
        val prefix = getPropertyPrefix(propertyType)
        // 2131951943: "prefix + text" template
        if (prefix.isNotEmpty())
            content = context.getString(2131951943, prefix, text)
        else content = ""
        return content
    }

    override fun getPropertyPrefix(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(2131951917) // R.string.hqsyxj_app_w_a_p
            PropertyType.Coordinate -> context.getString(2131951931) // R.string.hqsyxj_app_w_l_l
            PropertyType.Remark -> context.getString(2131951942) // R.string.hqsyxj_app_w_r_p
            else -> ""
        }
    }

    override fun bindTexts() {
        // Indices assume the order buildWatermarkInfo writes: 0 is the time as epoch milliseconds
        // in a string, 1 the address, 2 the coordinate and 3 the remark. A non-numeric time value
        // makes toLong throw NumberFormatException.
        val timeInfo = watermarkInfo.parts[0]
        val time = timeInfo.value.toLong()
        binding.tvTime.text = context.getString(2131951943, context.getString(2131951944),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(time)))
        binding.tvAddress.text = watermarkInfo.parts[1].value
        binding.tvAddress.visibility = if (watermarkInfo.parts[1].show) VISIBLE else GONE
        binding.tvCoordinate.text = watermarkInfo.parts[2].value
        binding.tvCoordinate.visibility = if (watermarkInfo.parts[2].show) VISIBLE else GONE
        // Only the remark text is set here; its visibility is changed only in applyWatermarkInfo.
        binding.tvRemark.text = watermarkInfo.parts[3].value
    }

    override fun buildWatermarkInfo(currentTime: Long): WatermarkInfo {
        // Placeholder used when no location or coordinate is known (R.string.hqsyxj_app_n_l_p)
        val address = context.getString(2131951835)
        // Preferences are fetched twice. A null instance leaves both values null, so both rows
        // fall back to the placeholder and are hidden.
        val loginState = PrefsStore.factory.getInstance(context)?.getLoginState()
        val latAndLon = PrefsStore.factory.getInstance(context)?.getLocation()
        val loginStateExist = loginState != null
        val latAndLonExist = latAndLon != null
        val locationInfo = loginState ?: address
        // If a stored pair exists but formatting returns null, the row still shows the placeholder
        // with show = true, because latAndLonExist only checks the stored pair.
        val latLonInfo = if (latAndLon != null) {
            AddressResolver.formatCoordinate(context, latAndLon.first, latAndLon.second) ?: address
        } else address
        val parts = mutableListOf<Property>()
        parts += Property(PropertyType.Time, currentTime.toString())
        parts += Property(PropertyType.Location,
            context.getString(2131951943,
                getPropertyPrefix(PropertyType.Location), locationInfo), show = loginStateExist)
        parts += Property(PropertyType.Coordinate,
            context.getString(2131951943,
                getPropertyPrefix(PropertyType.Coordinate), latLonInfo), show = latAndLonExist)
        parts += Property(PropertyType.Remark,
            context.getString(2131951943,
                getPropertyPrefix(PropertyType.Remark), context.getString(2131951941))) // R.string.hqsyxj_app_w_r_d
        return WatermarkInfo(8, parts)
    }

    override fun setCoordinate(latitude: Double, longitude: Double) {
        super.setCoordinate(latitude, longitude)
        // Only the coordinate text changes here; visibility is left to setCoordinateVisible.
        val formatAddress = AddressResolver.formatCoordinate(context, latitude, longitude)
        binding.tvCoordinate.text =
            context.getString(2131951943,
                getPropertyPrefix(PropertyType.Coordinate), formatAddress)
    }

    override fun getManualLocation(): String? {
        var manualAddress: String? = null
        if (BaseWatermarkView.manualLocationEnabled) {
            val prefix = getPropertyPrefix(PropertyType.Location)
            // removePrefix leaves the text unchanged unless it starts exactly with the prefix
            // followed by a fullwidth colon (U+FF1A). While manual location is disabled, the
            // method returns null.
            manualAddress = binding.tvAddress.text.toString().removePrefix("$prefix\uff1a")
        }
        return manualAddress
    }

    override fun setCoordinateVisible(visible: Boolean) {
        binding.tvCoordinate.visibility = if (visible) VISIBLE else GONE
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) VISIBLE else GONE
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        // Parts are matched by type, not by index, so their order does not matter here. The
        // coordinate part changes only visibility and keeps its current text, while the location
        // part passes both its value and its flag to updateLocation.
        for (part in watermarkInfo.parts) {
            when (part.type) {
                PropertyType.Time -> binding.tvTime.visibility = if (part.show) VISIBLE else GONE
                PropertyType.Location -> {
                    updateLocation(part.value, part.show)
                }
                PropertyType.Coordinate -> {
                    setCoordinateVisible(part.show)
                }
                PropertyType.Remark -> {
                    binding.tvRemark.visibility = if (part.show) VISIBLE else GONE
                    binding.tvRemark.text = part.value
                }
                else -> {}
            }
        }
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        val prefix = getPropertyPrefix(PropertyType.Location)
        // contains matches the prefix anywhere in the string. A value that already carries the
        // label, such as the one buildWatermarkInfo produces, is therefore shown as-is instead of
        // getting the prefix twice.
        if (location.contains(prefix)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(2131951943, prefix, location)
        }
    }

    override fun setTime(time: Long) {
        // DateFormat.format(Object) accepts the Long as milliseconds. The pattern uses the default
        // locale, and EE gives the abbreviated weekday.
        binding.tvTime.text = context.getString(2131951943,
            context.getString(2131951944), SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time))
    }

    override fun getViewBinding(): LocationWatermarkBinding {
        // With attachToParent = true, the inflated layout is added as a child of this view.
        return LocationWatermarkBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
