/*
 * Builds and renders a watermark that shows time, address, manager, work content and a remark in a
 * single label row. buildWatermarkInfo produces the parts in a fixed order, and bindTexts later
 * reads them back by position. applyWatermarkInfo instead matches the parts by type and sets their
 * text and visibility. The address label is shared by setLocation, bindTexts and
 * getManualLocation, so its prefix format must stay consistent across them.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.prefs2.PrefsStore
import app.ui.binding.LabelRowBinding
import com.tools.pay.huawei.R
import java.text.SimpleDateFormat
import java.util.Date

class WatermarkView3(context: Context, time: Long) :
  BaseWatermarkView<LabelRowBinding>(context, null, time) {

  /**
   * The parts are added in the order Time, Location, WorkManager, WorkContent, Remark, and
   * bindTexts relies on exactly these indexes 0 to 4.
   */
  override fun buildWatermarkInfo(time: Long): WatermarkInfo {
    val defaultLocation = context.getString(R.string.Default_address)
    val savedAddress = PrefsStore.factory.getInstance(context)?.getAddress()
    val address = savedAddress ?: defaultLocation
    val properties = mutableListOf<Property>()
    // Stored as epoch milliseconds in text form so that bindTexts can parse it back with toLong.
    properties.add(Property(PropertyType.Time, time.toString()))

    val prefix = context.getString(R.string.address)
    // The part is shown only when a saved address exists; with the default address the part is
    // hidden.
    properties.add(
      Property(
        PropertyType.Location,
        context.getString(R.string.colon, prefix, address),
        savedAddress != null
      )
    )
    val managerName = context.getString(R.string.manager_name)
    properties.add(
      Property(
        PropertyType.WorkManager,
        context.getString(R.string.place_holder, managerName, managerName)
      )
    )
    val workContent = context.getString(R.string.work_content)
    properties.add(
      Property(
        PropertyType.WorkContent,
        context.getString(R.string.place_holder, workContent, workContent)
      )
    )
    properties.add(
      Property(
        PropertyType.Remark,
        context.getString(
          R.string.colon, context.getString(R.string.remark),
          context.getString(R.string.here_is_remarks)
        )
      )
    )
    return WatermarkInfo(4,properties)
  }

  /**
   * Returns null when manual location is off. removePrefix leaves any text that lacks the prefix
   * unchanged.
   */
  override fun getManualLocation(): String? {
    if (manualLocationEnabled) {
      // The prefix is the address label followed by a full-width colon, so it must match the
      // separator that the colon resource places in the address text.
      val prefix = context.getString(R.string.address) + "："
      return binding.tvAddress.text.toString().removePrefix(prefix)
    }
    return null
  }

  override fun setAddressVisible(visible: Boolean) {
    binding.tvAddress.isVisible = visible
  }

  override fun getViewBinding(): LabelRowBinding {
    return LabelRowBinding.inflate(LayoutInflater.from(context), this, true)
  }

  override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
    this.watermarkInfo = watermarkInfo
    watermarkInfo.parts.forEach {
      when (it.type) {
        // Only visibility is set here; the clock text comes from setTime or bindTexts.
        PropertyType.Time ->
          binding.clTime.isVisible = it.show

        PropertyType.Location -> {
          updateLocation(it.value,it.show)
        }

        PropertyType.WorkContent -> {
          binding.tvContent.text = it.value
          binding.tvContent.isVisible = it.show
        }

        PropertyType.Remark -> {
          binding.tvRemark.text = it.value
          binding.tvRemark.isVisible = it.show
        }

        PropertyType.WorkManager -> {
          binding.tvManager.text = it.value
          binding.tvManager.isVisible = it.show
        }

        else -> {}
      }
    }
  }

  override fun setLocation(location: String) {
    super.setLocation(location)
    val addStr = context.getString(R.string.address)
    // Text that already carries the address label is shown as is, so the label is never doubled.
    if (location.startsWith(addStr)) {
      binding.tvAddress.text = location
    } else {
      val address = context.getString(R.string.colon, addStr, location)
      binding.tvAddress.text = address
    }
  }

  override fun setTime(time: Long) {
    // label6 receives the hour and minute; label3 receives the date with the weekday on a second
    // line.
    val timeFormatter = SimpleDateFormat("HH:mm")
    val dateFormatter = SimpleDateFormat("yyyy/MM/dd\nEEEE")
    binding.label6.text = timeFormatter.format(time)
    binding.label3.text = dateFormatter.format(time)
  }

  override fun bindTexts() {
    // Format date and time
    val time = watermarkInfo.parts[0].value.toLong()
    val timeFormatter = SimpleDateFormat("HH:mm")
    val dateFormatter = SimpleDateFormat("yyyy/MM/dd\nEEEE")

    binding.label6.text = timeFormatter.format(Date(time))
    binding.label3.text = dateFormatter.format(Date(time))

    // Set labels
    binding.tvAddress.text = watermarkInfo.parts[1].value
    // Only the address visibility is applied here; the other labels keep their current visibility.
    binding.tvAddress.isVisible = watermarkInfo.parts[1].show
    binding.tvManager.text = watermarkInfo.parts[2].value
    binding.tvContent.text = watermarkInfo.parts[3].value
    binding.tvRemark.text = watermarkInfo.parts[4].value
  }

  override fun getPropertyPrefix(propertyType: PropertyType): String {
    return when (propertyType) {
      PropertyType.Time -> ""
      PropertyType.Location -> context.getString(R.string.address)
      PropertyType.WorkManager -> context.getString(R.string.manager_name)
      PropertyType.WorkContent -> context.getString(R.string.work_content)
      PropertyType.Remark -> context.getString(R.string.remark)
      else -> ""
    }
  }

  override fun decorateText(propertyType: PropertyType, text: String): String {
    // The time part gets no label, so the whole decorated text is empty.
    return if (propertyType == PropertyType.Time) {
      ""
    } else {
      context.getString(
        R.string.colon,
        // Any other type is labelled as a remark
        when (propertyType) {
          PropertyType.Location -> context.getString(R.string.address)
          PropertyType.WorkContent -> context.getString(R.string.work_content)
          PropertyType.WorkManager -> context.getString(R.string.manager_name)
          else -> context.getString(R.string.remark)
        },
        text
      )
    }
  }
}
