/*
 * Renders a watermark with time, person and address rows into LinearTextsBinding views.
 * buildWatermarkInfo builds the parts list in the order Time, PhotoPerson, Location, and bindTexts
 * reads it back by index. applyWatermarkInfo instead matches parts by type. The address label
 * 2131951917 is applied through template 2131951943 when the location is built or set, and
 * getManualLocation strips it again.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.LinearTextsBinding
import java.text.SimpleDateFormat
import java.util.Date
import app.prefs2.PrefsStore

@Suppress("ViewConstructor")
class PeopleWatermarkView(context: Context, currentTime: Long)
    : BaseWatermarkView<LinearTextsBinding>(context, null, currentTime) {
    /**
     * Unlike getPropertyPrefix, this gives every type a label: Time uses 2131951944, Location uses
     * 2131951917, and all other types fall back to the PhotoPerson label 2131951850.
     */
    override fun decorateText(propertyType: PropertyType, text: String): String {
        // 2131951943: "prefix + text" template
        return when (propertyType) {
            PropertyType.Time -> context.getString(2131951943,
                context.getString(2131951944), text)
            PropertyType.Location -> context.getString(2131951943,
                context.getString(2131951917), text)
            else -> context.getString(2131951943, context.getString(2131951850), text)
        }
    }

    override fun getPropertyPrefix(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.PhotoPerson -> context.getString(2131951850) // R.string.hqsyxj_app_p_p_g
            PropertyType.Location -> context.getString(2131951917) // R.string.hqsyxj_app_w_a_p
            else -> ""
        }
    }

    override fun bindTexts() {
        // Indices follow buildWatermarkInfo: 0 is epoch milliseconds as a string, 1 the person and
        // 2 the address. The person row's visibility is left to applyWatermarkInfo.
        val timeInfo = watermarkInfo.parts[0]
        val time = timeInfo.value.toLong()
        binding.tvTime.text = context.getString(2131951943, context.getString(2131951944),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(time)))
        binding.tvPeople.text = watermarkInfo.parts[1].value
        binding.tvAddress.text = watermarkInfo.parts[2].value
        binding.tvAddress.visibility = if (watermarkInfo.parts[2].show) VISIBLE else GONE
    }

    override fun buildWatermarkInfo(currentTime: Long): WatermarkInfo {
        // Placeholder used when no location is known (R.string.hqsyxj_app_n_l_p)
        val address = context.getString(2131951835)
        // A null preferences instance or a null stored value falls back to the placeholder and
        // hides the address row.
        val loginState = PrefsStore.factory.getInstance(context)?.getLoginState()
        val exist = loginState != null
        val locationInfo = loginState ?: address
        val parts = mutableListOf<Property>()
        parts += Property(PropertyType.Time, currentTime.toString())
        val personPrefix = context.getString(2131951850)
        // The person value fills template 2131951922 with the same prefix twice. Its show flag is
        // left to Property's default.
        parts += Property(PropertyType.PhotoPerson,
            context.getString(2131951922, personPrefix, personPrefix))
        parts += Property(PropertyType.Location,
            context.getString(2131951943, context.getString(2131951917), locationInfo), show = exist)
        return WatermarkInfo(10, parts)
    }

    override fun getManualLocation(): String? {
        var manualAddress: String? = null
        if (BaseWatermarkView.manualLocationEnabled) {
            // This is the same label that getPropertyPrefix returns for Location. The text comes
            // back unchanged unless it starts with that label plus a fullwidth colon, and the
            // method returns null while manual location is disabled.
            val prefix = context.getString(2131951917) + "\uff1a"
            manualAddress = binding.tvAddress.text.toString().removePrefix(prefix)
        }
        return manualAddress
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) VISIBLE else GONE
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        for (part in watermarkInfo.parts) {
            // Coordinate and Remark parts fall into the empty branch and change nothing.
            when (part.type) {
                PropertyType.Time -> binding.tvTime.visibility = if (part.show) VISIBLE else GONE
                PropertyType.Location -> {
                    updateLocation(part.value, part.show)
                }
                PropertyType.PhotoPerson -> {
                    binding.tvPeople.text = part.value
                    binding.tvPeople.visibility = if (part.show) VISIBLE else GONE
                }
                else -> {}
            }
        }
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        val prefix = context.getString(2131951917)
        // Matching the label anywhere in the string keeps an already labelled value, such as the
        // one buildWatermarkInfo produces, from being labelled twice.
        if (location.contains(prefix)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(2131951943, prefix, location)
        }
    }

    override fun setTime(time: Long) {
        // format(Object) takes the Long as milliseconds and formats it with the default locale.
        binding.tvTime.text = context.getString(2131951943,
            context.getString(2131951944), SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time))
    }

    override fun getViewBinding(): LinearTextsBinding {
        // With attachToParent = true, the inflated layout becomes a child of this view.
        return LinearTextsBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
