/*
 * Shows a watermark as seven labeled text views in an inflated grid layout, filled from a list of
 * typed properties. buildWatermarkInfo creates the default list in a fixed order: time, work
 * content, work area, work manager, location, remark, office name. bindTexts reads that list by
 * index, so the two must keep the same order. applyWatermarkInfo instead matches parts by type,
 * sets each view's visibility and text, and sends location through updateLocation. setLocation
 * adds the location label to the address view, and getManualLocation strips it off again.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.prefs2.PrefsStore
import app.ui.binding.TextGridBinding
import com.tools.pay.huawei.R
import java.text.SimpleDateFormat
import java.util.Date

internal class WatermarkView4(context: Context, time: Long) : BaseWatermarkView<TextGridBinding>(context, time = time) {

    /**
     * Wraps the text as label plus value with format_label. Remark and any other type not listed
     * here fall to the else branch, which also uses the remark label.
     */
    override fun decorateText(propertyType: PropertyType, text: String): String {
        return when (propertyType) {
            PropertyType.Time -> context.getString(
                R.string.format_label,
                context.getString(R.string.time),
                text
            )
            PropertyType.Location -> context.getString(
                R.string.format_label,
                context.getString(R.string.location),
                text
            )
            PropertyType.WorkContent -> context.getString(
                R.string.format_label,
                context.getString(R.string.workContent),
                text
            )
            PropertyType.WorkArea -> context.getString(
                R.string.format_label,
                context.getString(R.string.workArea),
                text
            )
            PropertyType.WorkManager -> context.getString(
                R.string.format_label,
                context.getString(R.string.workManager),
                text
            )
            PropertyType.OfficeName -> context.getString(
                R.string.format_label,
                context.getString(R.string.officeName),
                text
            )
            else -> context.getString(
                R.string.format_label,
                context.getString(R.string.remark),
                text
            )
        }
    }

    /**
     * Returns only the bare label for each type, with no value. Time and any type not listed get
     * an empty string, so they have no prefix.
     */
    override fun getPropertyPrefix(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.location)
            PropertyType.Remark -> context.getString(R.string.remark)
            PropertyType.WorkContent -> context.getString(R.string.workContent)
            PropertyType.WorkArea -> context.getString(R.string.workArea)
            PropertyType.WorkManager -> context.getString(R.string.workManager)
            PropertyType.OfficeName -> context.getString(R.string.officeName)
            else -> ""
        }
    }

    /**
     * Relies on the indexes of buildWatermarkInfo: 0 is time, 4 is location and 6 is office name.
     * parts[0].value must parse as epoch milliseconds, or toLong throws NumberFormatException.
     * Only the address view's visibility is set here, so the other views keep whatever visibility
     * they had.
     */
    override fun bindTexts() {
        binding.tvTime.text = context.getString(
            R.string.format_label,
            context.getString(R.string.time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(
                Date(
                    watermarkInfo.parts[0].value.toLong()
                )
            )
        )
        binding.tvContent.text = watermarkInfo.parts[1].value
        binding.tvArea.text = watermarkInfo.parts[2].value
        binding.tvManager.text = watermarkInfo.parts[3].value
        binding.tvAddress.text = watermarkInfo.parts[4].value
        binding.tvAddress.isVisible = watermarkInfo.parts[4].show
        binding.tvRemark.text = watermarkInfo.parts[5].value
        binding.tvCompany.text = watermarkInfo.parts[6].value
    }

    /**
     * A non-null value from getLoginState becomes the location text. When it is null, the
     * be_retrieving string is used instead, and the flag passed with the location part is false.
     */
    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val messageDefault = context.getString(R.string.be_retrieving)
        val nameFormat =
            PrefsStore.factory.getInstance(context)?.getLoginState()

        val nameDefault = nameFormat ?: messageDefault
        val property = mutableListOf<Property>()
        property.add(
            Property(
                PropertyType.Time,
                time.toString()
            )
        )

        var workContent = context.getString(R.string.workContent)
        // Each work field's default is format_label_empty, filled with its own label as both
        // arguments. The same pattern repeats for work area, work manager and office name.
        workContent = context.getString(R.string.format_label_empty, workContent, workContent)
        property.add(
            Property(
                PropertyType.WorkContent,
                workContent
            )
        )

        var workArea = context.getString(R.string.workArea)
        workArea = context.getString(R.string.format_label_empty, workArea, workArea)
        property.add(
            Property(
                PropertyType.WorkArea,
                workArea
            )
        )

        var workManager = context.getString(R.string.workManager)
        workManager = context.getString(R.string.format_label_empty, workManager, workManager)
        property.add(
            Property(
                PropertyType.WorkManager,
                workManager
            )
        )

        property.add(
            Property(
                PropertyType.Location,
                context.getString(
                    R.string.format_label,
                    context.getString(R.string.location),
                    nameDefault
                ),
                nameFormat != null
            )
        )
        property.add(
            Property(
                PropertyType.Remark,
                context.getString(
                    R.string.format_label,
                    context.getString(R.string.remark),
                    context.getString(R.string.autoMonitor)
                )
            )
        )

        var officeName = context.getString(R.string.officeName)
        officeName = context.getString(R.string.format_label_empty, officeName, officeName)
        property.add(
            Property(
                PropertyType.OfficeName,
                officeName
            )
        )
        return WatermarkInfo(
            3,
            property
        )

    }

    override fun getManualLocation(): String? {
        // Only a manually entered address is returned, without its label prefix
        if (BaseWatermarkView.manualLocationEnabled) {
            var prefix = context.getString(R.string.location)
            prefix += "："
            // The label is followed by a full-width colon, so this only strips text that was
            // joined that exact way. If the prefix does not match, removePrefix returns the text
            // unchanged.
            return binding.tvAddress.text.toString().removePrefix(prefix)
        }
        return null
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.isVisible = visible
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        // The new info is stored before any view is touched, so a later bindTexts reads the same
        // list. Parts are matched by type, so their order does not matter here.
        this.watermarkInfo = watermarkInfo
        watermarkInfo.parts.forEach { part ->
            when (part.type) {
                // Only the time view's visibility changes here. Its text comes from bindTexts or
                // setTime.
                PropertyType.Time -> binding.tvTime.isVisible = part.show
                // Location goes through updateLocation instead of setting tvAddress directly, so
                // its prefix and visibility follow the base class rules.
                PropertyType.Location -> updateLocation(part.value, part.show)
                PropertyType.Remark -> binding.tvRemark.apply {
                    isVisible = part.show
                    text = part.value
                }
                PropertyType.WorkArea -> binding.tvArea.apply {
                    isVisible = part.show
                    text = part.value
                }
                PropertyType.WorkContent -> binding.tvContent.apply {
                    isVisible = part.show
                    text = part.value
                }
                PropertyType.WorkManager -> binding.tvManager.apply {
                    isVisible = part.show
                    text = part.value
                }
                PropertyType.OfficeName -> binding.tvCompany.apply {
                    isVisible = part.show
                    text = part.value
                }
                else -> Unit
            }
        }
    }

    override fun setLocation(location: String) {
        // The base class is called first, then the text is formatted for display.
        super.setLocation(location)
        val prefix = context.getString(R.string.location)
        // A value that already starts with the label is kept as it is, so the label is not
        // doubled. For example, the default location text from buildWatermarkInfo already carries
        // it; a bare address gets format_label around it.
        binding.tvAddress.text = if (location.startsWith(prefix)) {
            location
        } else {
            context.getString(
                R.string.format_label,
                prefix,
                location
            )
        }
    }

    override fun setTime(time: Long) {
        // Uses the same date pattern as bindTexts. Here the Long is passed straight to format,
        // which accepts any Number as milliseconds.
        binding.tvTime.text = context.getString(
            R.string.format_label,
            context.getString(R.string.time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(
                time
            )
        )
    }

    override fun getViewBinding(): TextGridBinding {
        // The view is inflated without attaching, added explicitly with addView, and then bound,
        // so the binding refers to the child that was just added.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_watermark_property, this, false)
        addView(view)
        return TextGridBinding.bind(view)
    }
}
