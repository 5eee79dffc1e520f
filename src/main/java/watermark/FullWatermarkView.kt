/*
 * Renders a footer watermark of five labels from a WatermarkInfo whose parts list, as built by
 * buildWatermarkInfo, holds Title, Time, Location, Coordinate and Remark in that order. bindTexts
 * reads those parts by index, so it depends on that order. applyWatermarkInfo matches parts by
 * type instead. It sets visibility and, for title and remark, text. Later changes arrive through
 * setTime, setLocation and setCoordinate, which write straight into the bound labels.
 * getViewBinding inflates the footer layout and attaches its root to this view.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.prefs2.PrefsStore
import app.ui.binding.FooterLabelBinding
import geo.AddressResolver
import java.text.SimpleDateFormat
import java.util.Date

class FullWatermarkView(context: Context, time: Long) :
    BaseWatermarkView<FooterLabelBinding>(context, time = time) {

    /**
     * Time, Coordinate and any other type get an empty prefix.
     */
    override fun getPropertyPrefix(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Title -> context.getString(R.string.title)
            PropertyType.Location -> context.getString(R.string.location)
            PropertyType.Remark -> context.getString(R.string.remark)
            else -> ""
        }
    }

    /**
     * Title and Location pass through unchanged. Every other type, Time and Coordinate included,
     * is wrapped in the tv_content format with the remark label as its first argument.
     */
    override fun decorateText(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Title, PropertyType.Location -> text
            else -> context.getString(
                R.string.tv_content,
                context.getString(R.string.remark),
                text
            )
        }
    }

    override fun bindTexts() {
        binding.label6.text = watermarkInfo.parts[0].value
        // Part 1 holds epoch milliseconds as text, as written by buildWatermarkInfo. A non-numeric
        // value makes toLong throw NumberFormatException.
        val time: Long = watermarkInfo.parts[1].value.toLong()
        // label5 gets hour and minute on a 24-hour clock, and label3 gets the date with the full
        // weekday name, both in the default locale.
        binding.label5.text = SimpleDateFormat("HH:mm").format(Date(time))
        binding.label3.text = SimpleDateFormat("yyyy/MM/dd EEEE").format(Date(time))

        binding.label1.text = watermarkInfo.parts[2].value
        // Location and coordinate rows collapse with GONE when their show flag is false, so they
        // take no space.
        binding.label1.visibility = if (watermarkInfo.parts[2].show) View.VISIBLE else View.GONE

        binding.label2.text = watermarkInfo.parts[3].value
        binding.label2.visibility = if (watermarkInfo.parts[3].show) View.VISIBLE else View.GONE

        // The remark's visibility is not touched here; applyWatermarkInfo sets it.
        binding.label4.text = watermarkInfo.parts[4].value

    }

    override fun setCoordinate(latitude: Double, longitude: Double) {
        super.setCoordinate(latitude, longitude)
        binding.label2.text = AddressResolver.formatCoordinate(
            context, latitude, longitude
        )
    }

    override fun getManualLocation(): String? {
        // While manual location is on, the address row's current text is the manual entry.
        return if (manualLocationEnabled) binding.label1.text.toString() else null
    }

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        // The unknown-name string stands in for a missing saved address and for a missing or
        // unformattable saved coordinate.
        val location = context.getString(R.string.name_unknown)
        val address = PrefsStore.factory.getInstance(context).getAddress()
        val coordinate = PrefsStore.factory.getInstance(context).getLocation()
        // Example: with no saved coordinate, the Coordinate part gets the unknown-name text and
        // show false. With one, it gets the formatted pair and show true.
        val coordinateStr = if (null != coordinate) {
            AddressResolver.formatCoordinate(
                context,
                coordinate.first,
                coordinate.second
            ) ?: location
        } else location
        return WatermarkInfo(
            2, mutableListOf<Property>().apply {
                add(Property(PropertyType.Title, context.getString(R.string.footer_sign_normal)))
                // Time is stored as its decimal millisecond string, which bindTexts parses back
                // with toLong.
                add(Property(PropertyType.Time, "${time}"))
                // The Location row is shown only when a saved address exists.
                add(Property(PropertyType.Location, address ?: location, address != null))
                add(
                    Property(
                        PropertyType.Coordinate, coordinateStr, coordinate != null
                    )
                )
                add(
                    Property(
                        PropertyType.Remark, context.getString(
                            R.string.tv_content,
                            context.getString(R.string.remark),
                            context.getString(R.string.value_remark)
                        )
                    )
                )
            }
        )
    }


    /**
     * Each call inflates a new binding and adds its root to this view, so it should be called only
     * once.
     */
    override fun getViewBinding(): FooterLabelBinding =
        FooterLabelBinding.inflate(LayoutInflater.from(context), this, false).also {
            addView(it.root)
        }

    override fun setTime(time: Long) {
        // DateFormat.format accepts the Long as a Number of epoch milliseconds, so no Date is
        // needed.
        binding.label5.text = SimpleDateFormat("HH:mm").format(time)
        binding.label3.text = SimpleDateFormat("yyyy/MM/dd EEEE").format(time)
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.label1.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCoordinateVisible(visible: Boolean) {
        binding.label2.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.label1.text = location
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        // Stored first, so later reads of watermarkInfo, such as bindTexts, see the new parts.
        this.watermarkInfo = watermarkInfo
        watermarkInfo.parts.forEach {
            when (it.type) {
                PropertyType.Title -> {
                    binding.label6.visibility = if (it.show) View.VISIBLE else View.GONE
                    binding.label6.text = it.value
                }

                // Both time labels share the Time flag. Their text comes from setTime or
                // bindTexts.
                PropertyType.Time -> {
                    binding.label5.visibility = if (it.show) View.VISIBLE else View.GONE
                    binding.label3.visibility = if (it.show) View.VISIBLE else View.GONE
                }

                PropertyType.Location -> updateLocation(it.value, it.show)
                // Only visibility changes here. Coordinate text comes from setCoordinate or
                // bindTexts.
                PropertyType.Coordinate -> setCoordinateVisible(it.show)
                PropertyType.Remark -> {
                    binding.label4.visibility = if (it.show) View.VISIBLE else View.GONE
                    binding.label4.text = it.value
                }

                else -> {}
            }
        }
    }
}
