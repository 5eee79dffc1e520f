/*
 * Card-style watermark that builds its default WatermarkInfo and renders its parts into
 * CardLayoutBinding views. buildWatermarkInfo fixes the part order (brand image, time, contact,
 * location), and bindTexts reads the parts back by index. applyWatermarkInfo instead walks the
 * parts by type and starts a Glide load into BrandImageTarget. That target reads the initWidth and
 * initHeight recorded by initSize. Displayed text joins a per-type label to its value through the
 * date_time string.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import android.app.Activity
import app.prefs2.PrefsStore
import app.ui.binding.CardLayoutBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.text.SimpleDateFormat
import java.util.Date

class WatermarkView(context: Context, time: Long) : BaseWatermarkView<CardLayoutBinding>(context, null, time) {

    /**
     * Set by the first initSize call that passes a nonzero value, and 0 means unset.
     * BrandImageTarget scales the brand bitmap against these values.
     */
    var initWidth = 0.0f
    var initHeight = 0.0f

    // Strips the "label：" prefix so only the user's own location text is returned
    override fun getManualLocation(): String? =
        if (manualLocationEnabled) {
            // The label is removed only when the text starts with exactly the location label plus
            // a full-width colon; otherwise the whole text is returned. The result is null when
            // manual location is off.
            binding.tvAddress.text.toString().removePrefix(context.getString(R.string.location) + "：")
        } else null

    override fun getViewBinding() = CardLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val name = context.getString(R.string.default_location)
        // A null result, from the store or from getInstance, falls back to the default_location
        // text and also sets the Location part's flag below to false.
        val savedLocation = PrefsStore.factory.getInstance(context)?.getLoginState()
        val userName = savedLocation ?: name

        val properties = ArrayList<Property>()
        // Insertion order matters: bindTexts reads index 1 as time, 2 as contact information and 3
        // as location.
        properties.add(Property(PropertyType.BrandImage, context.getString(R.string.watermark_brand)))
        // Time is stored as millisecond text and parsed back with toLong in bindTexts.
        properties.add(Property(PropertyType.Time, time.toString()))
        val titleName = context.getString(R.string.contact_information)
        val locTxt = context.getString(R.string.location)
        val contactString = context.getString(R.string.contact_information_suffix, titleName, titleName)
        properties.add(Property(PropertyType.ContactInformation, contactString))
        properties.add(
            Property(
                PropertyType.Location,
                context.getString(R.string.date_time, locTxt, userName),
                savedLocation != null
            )
        )
        return WatermarkInfo(9, properties)
    }

    override fun initSize(width: Float, height: Float) {
        // Each dimension is set at most once with a nonzero value; a first call with 0 leaves it
        // open for a later call.
        if (initWidth == 0.0f) {
            initWidth = width
        }
        if (initHeight == 0.0f) {
            initHeight = height
        }
    }

    override fun setTime(time: Long) {
        // Formats in the default locale and time zone, with EE giving the abbreviated weekday,
        // then joins the result to the time label.
        binding.tvTime.text =
            context.getString(
                R.string.date_time,
                context.getString(R.string.time),
                SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time)
            )
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        val locString = context.getString(R.string.location)
        // Text that already carries the label is shown unchanged, so reapplying a formatted
        // location doesn't add the label twice.
        if (location.startsWith(locString)) {
            binding.tvAddress.text = location
        } else {
            binding.tvAddress.text = context.getString(R.string.date_time, locString, location)
        }
    }

    override fun bindTexts() {
        // Needs the part layout from buildWatermarkInfo: at least four entries and a numeric value
        // at index 1, or the indexing or toLong throws.
        binding.tvTime.text =
            context.getString(
                R.string.date_time,
                context.getString(R.string.time),
                SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(watermarkInfo.parts[1].value.toLong()))
            )
        binding.tvAddress.text = watermarkInfo.parts[3].value
        binding.tvAddress.isVisible = watermarkInfo.parts[3].show
        binding.titleView.text = watermarkInfo.parts[2].value
        binding.contact.isVisible = watermarkInfo.parts[2].show
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.isVisible = visible
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
        // Unlike bindTexts, this matches parts by type, so their order doesn't matter here, and
        // types without a case are ignored.
        watermarkInfo.parts.forEach {
            when (it.type) {
                PropertyType.Time -> {
                    binding.tvTime.isVisible = it.show
                }

                PropertyType.Location -> {
                    updateLocation(it.value, it.show)
                }

                PropertyType.BrandImage -> {
                    // A hidden brand image hides both the picture and the selection prompt and
                    // skips the load.
                    if (!it.show) {
                        binding.selectIm.isVisible = false
                        binding.brandIm.isVisible = false
                        return@forEach
                    }
                    (context as? Activity)?.runOnUiThread {
                        UI.errorToast(context.getString(R.string.watermark_no_use_brand))
                    }
                    if (it.uri != null) {
                        // Disk and memory caches are bypassed, so each apply decodes the uri
                        // again; the result goes to a new BrandImageTarget bound to this view.
                        Glide.with(context)
                            .asBitmap()
                            .load(it.uri)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(BrandImageTarget(this))
                    } else {
                        // With no uri yet, the selection prompt is shown instead of an image.
                        binding.selectIm.isVisible = true
                        binding.brandIm.isVisible = false
                        (context as? Activity)?.runOnUiThread {
                            UI.errorToast(context.getString(R.string.watermark_use_brand_image_tip))
                        }
                    }
                }

                PropertyType.ContactInformation -> {
                    binding.contact.isVisible = it.show
                    binding.titleView.text = it.value
                }

                else -> {}
            }
        }
    }

    override fun decorateText(propertyType: PropertyType, text: String): String {
        // Each type is joined to its label through the date_time template that setTime and
        // setLocation also use. BrandImage and any type without a case get the brand label.
        return when (propertyType) {
            PropertyType.Time -> context.getString(
                R.string.date_time,
                context.getString(R.string.time),
                text
            )

            PropertyType.Location -> context.getString(
                R.string.date_time,
                context.getString(R.string.location),
                text
            )

            PropertyType.ContactInformation -> context.getString(
                R.string.date_time,
                context.getString(R.string.contact_information),
                text
            )

            else -> context.getString(R.string.date_time, context.getString(R.string.watermark_brand), text)
        }
    }

    /**
     * Time, brand image and any other type get an empty prefix, while decorateText labels every
     * type.
     */
    override fun getPropertyPrefix(propertyType: PropertyType) = when (propertyType) {
        PropertyType.Location -> context.getString(R.string.location)
        PropertyType.ContactInformation -> context.getString(R.string.contact_information)
        else -> ""
    }

}
