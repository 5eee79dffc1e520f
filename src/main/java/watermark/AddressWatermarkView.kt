/*
 * A watermark overlay that shows the capture time, date, weekday, address and altitude.
 * buildWatermarkInfo seeds three parts in a fixed order (time, location, altitude) from the stamp
 * and stored prefs, using a loading placeholder when a value is missing. bindTexts then reads them
 * back by index into the inflated binding. setTime, setLocation and setAltitude update the views
 * later.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.prefs2.PrefsStore
import app.ui.binding.AddressBinding
import com.mivozo.camera.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 地址信息水印视图
 *
 * 显示时间、日期、星期、地址和海拔。
 */
class AddressWatermarkView(context: Context, time: Long) :
    BaseWatermarkView<AddressBinding>(context, null, time) {

    /**
     * Clones clRoot's constraints so that only tv_limit's vertical bias changes, then applies
     * them; a bias of 0 is the top and 1 is the bottom.
     */
    private fun setCurAltitude(value: Float) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.clRoot)
        constraintSet.setVerticalBias(R.id.tv_limit, value)
        constraintSet.applyTo(binding.clRoot)
    }

    /**
     * The binding is inflated unattached and then added explicitly, so its root joins this view
     * once.
     */
    override fun getViewBinding(): AddressBinding {
        val binding = AddressBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        return binding
    }

    override fun bindTexts() {
        // Indices 0, 1 and 2 follow the order set in buildWatermarkInfo, and part 0 holds the
        // millisecond stamp as text.
        val time = watermarkInfo.parts[0].value.toLong()

        binding.tvTime.text = SimpleDateFormat("HH:mm").format(time)
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd").format(time)
        binding.tvWeek.text = SimpleDateFormat("EEEE").format(Date(time))

        // 地址
        binding.tvLocation.text = watermarkInfo.parts[1].value
        val altitude: String? = watermarkInfo.parts[2].value
        // Skips the loading placeholder, but any other non-numeric text would make toInt throw.
        if (altitude != context.getString(R.string.loading) && altitude != null) {
            setAltitude(altitude.toInt())
        }
        binding.groupAltitude.visibility =
            if (!watermarkInfo.parts[2].show) View.GONE else View.VISIBLE
    }

    /**
     * Altitude and any other unlisted type are wrapped by label_format with the altitude label.
     */
    override fun decorateText(type: PropertyType, value: String): String {
        return when (type) {
            PropertyType.Time -> ""
            PropertyType.Coordinate -> ""
            PropertyType.Location -> value
            else -> context.getString(R.string.label_format, context.getString(R.string.altitude), value)
        }
    }

    override fun getPropertyPrefix(type: PropertyType): String {
        return when (type) {
            PropertyType.Location -> context.getString(R.string.address)
            PropertyType.Altitude -> context.getString(R.string.altitude)
            else -> ""
        }
    }

    override fun buildWatermarkInfo(uniqueStamp: Long): WatermarkInfo {
        val loading = context.getString(R.string.loading)
        val address = PrefsStore.factory.getInstance(context)?.getAddress()
        val location = address ?: loading
        val altitude = PrefsStore.factory.getInstance(context)?.altitude
        val altitudeText = altitude ?: loading
        val properties = ArrayList<Property>()
        properties.add(Property(PropertyType.Time, uniqueStamp.toString()))
        // A part is flagged as shown only when real data exists. For example, no saved altitude
        // gives the loading text with show set to false, which bindTexts uses to hide the altitude
        // group.
        properties.add(Property(PropertyType.Location, location, address != null))
        properties.add(Property(PropertyType.Altitude, altitudeText, altitude != null))
        return WatermarkInfo(5, properties)
    }

    override fun setTime(time: Long) {
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(time)
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd").format(time)
        binding.tvWeek.text = SimpleDateFormat("EEEE").format(Date(time))
    }

    override fun setLocation(location: String) {
        super.setLocation(location)
        binding.tvLocation.text = location
    }

    override fun getManualLocation(): String? =
        if (manualLocationEnabled) binding.tvLocation.text.toString() else null

    /**
     * For example, 1500 picks the high icon at bias 0.24, 300 the mid icon at 0.68 and -20 the low
     * icon at 0.91, while exactly 1000 reaches the else branch and is shown as mid.
     */
    override fun setAltitude(altitude: Int) {
        if (altitude > 1000) {
            binding.ivAltitude.setImageResource(R.drawable.ic_altitude_high)
            setCurAltitude(0.24f)
        } else if (altitude in 0..999) {
            binding.ivAltitude.setImageResource(R.drawable.ic_altitude_mid)
            setCurAltitude(0.68f)
        } else if (altitude < 0) {
            binding.ivAltitude.setImageResource(R.drawable.ic_altitude_low)
            setCurAltitude(0.91f)
        } else {
            binding.ivAltitude.setImageResource(R.drawable.ic_altitude_mid)
            setCurAltitude(0.68f)
        }
        binding.tvLimit.text = altitude.toString()
    }

    override fun showAltitudeGroup() {
        binding.groupAltitude.visibility = VISIBLE
    }
}
