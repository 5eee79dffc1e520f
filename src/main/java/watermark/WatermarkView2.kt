/*
 * Builds and shows a seven-line watermark: a title clock, a full time line, work area, work
 * content, work manager, address and remark. buildWatermarkInfo creates the default WatermarkInfo
 * as an ordered list of six properties. bindTexts reads that list by position, so the order set
 * there is what it expects. applyWatermarkInfo instead matches entries by type and also applies
 * each entry's show flag. setTime, setLocation and setAddressVisible change single lines
 * afterwards, and getManualLocation reads the address back from the view without its label.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.ui.binding.SevenLabelBinding
import com.tools.pay.huawei.R
import app.prefs2.PrefsStore
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 七行水印布局（ViewBinding）
 */
class WatermarkView2(
    context: Context, createTime: Long
) : BaseWatermarkView<SevenLabelBinding>(context, null, createTime) {

    var time: Long? = null

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        val defLoc = context.getString(R.string.hqsyxj_app_n_l_p)
        // Null when the prefs instance or the login state is missing; this decides both the
        // address text and whether the address is shown.
        val stateLoc = PrefsStore.factory.getInstance(context)?.getLoginState()

        return WatermarkInfo(
            type = 1,
            parts = mutableListOf<Property>().apply {
                // The time is stored as epoch milliseconds in text form, and bindTexts parses it
                // back with toLong.
                add(Property(PropertyType.Time, time.toString()))
                // Each work entry passes the same label string as both format arguments to
                // watermark_label2.
                val name= context.getString(R.string.hqsyxj_app_w_c_a_p)
                add(
                    Property(
                        type = PropertyType.WorkArea,
                        value = context.getString(R.string.watermark_label2,name,name)
                    )
                )
                val content= context.getString(R.string.hqsyxj_app_w_c_c_p)
                add(
                    Property(
                        type = PropertyType.WorkContent,
                        value = context.getString(R.string.watermark_label2,content,content)
                    )
                )
                val wName= context.getString(R.string.hqsyxj_app_w_c_m_p)
                add(
                    Property(
                        type = PropertyType.WorkManager,
                        value =context.getString(R.string.watermark_label2,wName,wName)
                    )
                )

                val location= context.getString(R.string.hqsyxj_app_w_a_p)
                // The value falls back to defLoc when there is no login state, but in that case
                // show is false, so the line is built but stays hidden.
                add(
                    Property(
                        type = PropertyType.Location,
                        value = context.getString(R.string.watermark_label1,location, stateLoc ?: defLoc),
                        show = stateLoc != null
                    )
                )

                add(
                    Property(
                        type = PropertyType.Remark,
                        value = context.getString(R.string.watermark_label1,context.getString(R.string.hqsyxj_app_w_r_p),context.getString(R.string.hqsyxj_app_w_r_d))
                    )
                )
            }
        )
    }

    /**
     * Reads parts by fixed index (0 time, 1 area, 2 content, 3 manager, 4 location, 5 remark), so
     * it depends on the order from buildWatermarkInfo. A list with fewer than six entries, or a
     * non-numeric time, will throw.
     */
    override fun bindTexts() {
        // 系统时间
        binding.tvTitle.text = context.getString(
            R.string.watermark_push,
            SimpleDateFormat("HH:mm").format(Date(watermarkInfo.parts[0].value.toLong()))
        )
        // The pattern uses the default locale, so the weekday from EE is localized.
        binding. tvTime.text = context.getString(
            R.string.watermark_label1,
            context.getString(R.string.watermark_label_time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(watermarkInfo.parts[0].value.toLong()))
        )
        binding. tvArea.text = watermarkInfo.parts[1].value // 工作区域
        binding. tvContent.text = watermarkInfo.parts[2].value // 工作内容
        binding. tvManager.text = watermarkInfo.parts[3].value // 工作负责人
        binding. tvAddress.text = watermarkInfo.parts[4].value // 地址
        binding. tvAddress.isVisible = watermarkInfo.parts[4].show // 地址是否可见
        binding. tvRemark.text = watermarkInfo.parts[5].value // 备注
    }

    /**
     * Formats the given millis directly (DateFormat accepts a Number) and leaves
     * watermarkInfo.parts untouched.
     */
    override fun setTime(time: Long) {
        // 系统时间
        binding.tvTitle.text = context.getString(
            R.string.watermark_push,
            SimpleDateFormat("HH:mm").format(time)
        )
        binding.tvTime.text = context.getString(
            R.string.watermark_label1,
            context.getString(R.string.watermark_label_time),
            SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(time)
        )
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        // Stored before the views are updated, so later bindTexts calls read this info.
        this.watermarkInfo = watermarkInfo
        watermarkInfo.parts.forEach {
            when (it.type) {
                PropertyType.Location -> {
                    // The address goes through the base class's updateLocation rather than being
                    // set here.
                    updateLocation(it.value, it.show)
                }
                PropertyType.WorkArea -> {
                    binding. tvArea.text = it.value
                    binding. tvArea.isVisible = it.show
                }
                PropertyType.WorkContent -> {
                    binding. tvContent.text = it.value
                    binding. tvContent.isVisible = it.show
                }
                PropertyType.WorkManager -> {
                    binding. tvManager.text = it.value
                    binding. tvManager.isVisible = it.show
                }
                // Only visibility is applied here; the time text keeps coming from setTime or
                // bindTexts.
                PropertyType.Time ->{
                    binding. tvTime.isVisible = it.show
                }
                PropertyType.Remark -> {
                    binding. tvRemark.text = it.value
                    binding. tvRemark.isVisible = it.show
                }
                else -> {}
            }
        }
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        val s=context.getString(R.string.hqsyxj_app_w_a_p)
        // Text that already starts with the address label is used as is, so the label is not added
        // twice; anything else gets the label through watermark_label1.
        if(location.startsWith(s)){
            binding. tvAddress.text = location
        }else {
            binding.tvAddress.text = context.getString(
                R.string.watermark_label1,
                s,
                location
            )
        }
    }

    /**
     * Time, Location and the three work types each get their own label. Remark and any other type
     * fall to the else branch and get the remark label.
     */
    override fun decorateText(type: PropertyType, value: String): String {
        return when (type) {
            PropertyType.Time -> context.getString(
                R.string.watermark_label1,
                context.getString(R.string.watermark_label_time),
                value
            )
            PropertyType.Location -> context.getString(
                R.string.watermark_label1,
                context.getString(R.string.hqsyxj_app_w_a_p),
                value
            )
            PropertyType.WorkArea -> context.getString(
                R.string.watermark_label1,
                context.getString(R.string.hqsyxj_app_w_c_a_p),
                value
            )
            PropertyType.WorkContent -> context.getString(
                R.string.watermark_label1,
                context.getString(R.string.hqsyxj_app_w_c_c_p),
                value
            )
            PropertyType.WorkManager -> context.getString(
                R.string.watermark_label1,
                context.getString(R.string.hqsyxj_app_w_c_m_p),
                value
            )
            else -> context.getString(
                R.string.watermark_label1,
                context.getString(R.string.hqsyxj_app_w_r_p),
                value
            )
        }
    }

    /**
     * Time and any type not listed return an empty prefix.
     */
    override fun getPropertyPrefix(type: PropertyType): String {
        return when(type) {
            PropertyType.Location -> context.getString(R.string.hqsyxj_app_w_a_p)
            PropertyType.WorkArea -> context.getString(R.string.hqsyxj_app_w_c_a_p)
            PropertyType.WorkContent -> context.getString(R.string.hqsyxj_app_w_c_c_p)
            PropertyType.WorkManager -> context.getString(R.string.hqsyxj_app_w_c_m_p)
            PropertyType.Remark -> context.getString(R.string.hqsyxj_app_w_r_p)
            else -> ""
        }
    }

    /**
     * Returns null unless manualLocationEnabled is set.
     */
    override fun getManualLocation(): String? {
        return when(manualLocationEnabled) {
            false -> null
            true -> {
                val label = context.getString(R.string.hqsyxj_app_w_a_p) + "："
                // removePrefix only strips text that starts with exactly the label plus a
                // full-width colon; otherwise the whole address text is returned.
                return binding.tvAddress.text.toString().removePrefix(label)
            }
        }
    }

    override fun setAddressVisible(visible: Boolean) {
        binding. tvAddress.isVisible = visible
    }

    /**
     * The layout is inflated and attached to this view as its child.
     */
    override fun getViewBinding() =
        SevenLabelBinding.inflate(LayoutInflater.from(context), this, true)
}
