/*
 * Draws a watermark overlay of time, date, people count, work content, address and remark on an
 * inflated layout. buildWatermarkInfo creates the default properties in a fixed order. bindTexts
 * reads them back by position. applyWatermarkInfo instead matches each property by type to set its
 * view's text and visibility. Labelled values come from the format1 resource, which joins a
 * per-type prefix resource with a value. setLocation and getManualLocation add and strip the
 * address prefix.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.GridLabelBinding
import com.tools.pay.huawei.R
import java.text.SimpleDateFormat
import java.util.Date
import app.prefs2.PrefsStore

class WatermarkContentView constructor(
    context: Context,
    time: Long
) : BaseWatermarkView<GridLabelBinding>(context, null, time) {
    override fun decorateText(propertyType: PropertyType, text: String): String {
        // Time has no label, so it returns an empty string before the when is reached.
        if (propertyType == PropertyType.Time) {
            return ""
        }
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.format1, context.getString(R.string.hqsyxj_app_w_m_a_p), text)
            PropertyType.WorkContent -> context.getString(R.string.format1, context.getString(R.string.hqsyxj_app_w_m_c_p), text)
            PropertyType.PeopleNumber -> context.getString(R.string.format1, context.getString(R.string.hqsyxj_app_w_m_p_n_p), text)
            else -> context.getString(R.string.format1, context.getString(R.string.hqsyxj_app_w_r_p), text)
        }
    }

    override fun getPropertyPrefix(propertyType: PropertyType): String {
        return when (propertyType) {
            PropertyType.Location -> context.getString(R.string.hqsyxj_app_w_m_a_p)
            PropertyType.WorkContent -> context.getString(R.string.hqsyxj_app_w_m_c_p)
            PropertyType.PeopleNumber -> context.getString(R.string.hqsyxj_app_w_m_p_n_p)
            PropertyType.Remark -> context.getString(R.string.hqsyxj_app_w_r_p)
            else -> ""
        }
    }

    override fun bindTexts() {
        // Indexes assume the order built in buildWatermarkInfo: 0 time, 1 people, 2 content, 3
        // address, 4 remark. Reordering that list breaks these lines. Index 0 must hold epoch
        // milliseconds as digits, or toLong throws NumberFormatException.
        val time = watermarkInfo.parts[0].value.toLong()
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(Date(time))
        // The date and the weekday are split onto two lines by the embedded newline.
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(Date(time))
        binding.tvPeopleNumber.text = watermarkInfo.parts[1].value
        binding.tvContent.text = watermarkInfo.parts[2].value
        binding.tvAddress.text = watermarkInfo.parts[3].value
        binding.tvAddress.visibility = if (watermarkInfo.parts[3].show) VISIBLE else GONE
        binding.tvRemark.text = watermarkInfo.parts[4].value
    }

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        // A string resource is the fallback address, used when getLoginState returns null.
        var address = context.getString(R.string.hqsyxj_app_n_l_p)
        val loginState = PrefsStore.factory.getInstance(context)?.getLoginState()

        loginState?.let {
            address = it
        }
        val list = arrayListOf<Property>()
        list.add(Property(PropertyType.Time, time.toString()))
        val peopleShow = context.getString(R.string.hqsyxj_app_w_m_p_n_p)
        // The people and work defaults pass the same prefix as both format2 arguments.
        list.add(Property(PropertyType.PeopleNumber, context.getString(R.string.format2, peopleShow, peopleShow)))
        val workShow = context.getString(R.string.hqsyxj_app_w_m_c_p)
        list.add(Property(PropertyType.WorkContent, context.getString(R.string.format2, workShow, workShow)))
        val action = context.getString(R.string.hqsyxj_app_w_m_a_p)
        // The Location entry is shown only when a login-state value existed.
        list.add(Property(PropertyType.Location, context.getString(R.string.format1, action, address), loginState != null))
        val remark = context.getString(R.string.hqsyxj_app_w_r_p)
        list.add(Property(PropertyType.Remark, context.getString(R.string.format1, remark, context.getString(R.string.hqsyxj_app_w_r_d))))
        return WatermarkInfo(6, list)
    }

    override fun getManualLocation(): String? {
        // The address text carries a "<prefix>：" label that is stripped here
        return if (manualLocationEnabled)
            binding.tvAddress.text.toString().removePrefix("${context.getString(R.string.hqsyxj_app_w_m_a_p)}：")
        else
            null
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.tvAddress.visibility = if (visible) VISIBLE else GONE
    }

    override fun applyWatermarkInfo(info: WatermarkInfo) {
        watermarkInfo  = info
        // Only the Time entry's visibility is applied here; its text comes from bindTexts or
        // setTime. Any other type is ignored.
        info.parts.forEach { property ->
            when(property.type) {
                PropertyType.Time -> {
                    binding.clTime.visibility = if (property.show) VISIBLE else GONE
                }
                PropertyType.Location -> {
                    updateLocation(property.value, property.show)
                }
                PropertyType.Remark -> {
                    binding.tvRemark.visibility = if (property.show) VISIBLE else GONE
                    binding.tvRemark.text = property.value
                }
                PropertyType.WorkContent -> {
                    binding.tvContent.visibility = if (property.show) VISIBLE else GONE
                    binding.tvContent.text = property.value
                }
                PropertyType.PeopleNumber -> {
                    binding.tvPeopleNumber.visibility = if (property.show) VISIBLE else GONE
                    binding.tvPeopleNumber.text = property.value
                }
                else -> {}
            }
        }
    }

    override fun setLocation(location: String) {
        // The parent implementation runs before the prefixed text is written to tvAddress.
        super.setLocation(location)
        val action = context.getString(R.string.hqsyxj_app_w_m_a_p)
        // This check keeps the prefix from being doubled: an already prefixed string is shown as
        // is. A bare string such as "X" becomes format1(prefix, "X").
        if (location.startsWith(action)) {
            binding.tvAddress.text = location
        }
        else {
            binding.tvAddress.text = context.getString(R.string.format1, action, location)
        }
    }

    override fun setTime(time: Long) {
        // The time uses 24-hour "HH:mm" in the default locale and time zone, matching the format
        // bindTexts uses.
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(time)
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd\nEEEE").format(time)
    }

    override fun getViewBinding(): GridLabelBinding {
        // attachToRoot is false and the view is added by hand, so it is attached exactly once
        // before it is bound.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_watermark_meeting, this, false)
        addView(view)
        return GridLabelBinding.bind(view)
    }
}
