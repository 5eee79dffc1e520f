/*
 * Shows a watermark with the time, date, weekday, an address line, a coordinate line and a remark.
 * getViewBinding inflates the layout and wraps its children in a WatermarkBinding.
 * buildWatermarkInfo builds four properties in the fixed order Time, Location, Coordinate, Remark
 * from the prefs store and string resources. applyWatermarkInfo stores that list and sets
 * visibility by property type, while bindTexts reads it by index 0 to 3, so that order must not
 * change.
 */
package watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.tools.pay.huawei.R
import app.ui.binding.WatermarkBinding
import geo.AddressResolver
import app.prefs2.PrefsStore
import java.text.SimpleDateFormat

class TimeLocationWatermarkView(context: Context, time: Long) :
    BaseWatermarkView<WatermarkBinding>(context, null, time) {

    override fun getViewBinding(): WatermarkBinding {
        // The layout is inflated with attachToRoot false and then added by hand, so the returned
        // root is the layout's own top view rather than this view.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_watermark_attendance, this, false)
        addView(root)
        // Each lookup throws through missingView if the child is absent. The remark icon, school
        // bus icon and title are checked this way but are not kept in the binding.
        val addressLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cl_address)
            ?: throw missingView(root, R.id.cl_address)
        val timeLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cl_time)
            ?: throw missingView(root, R.id.cl_time)
        val iconLocation = ViewBindings.findChildViewById<View>(root, R.id.im_icon_location)
            ?: throw missingView(root, R.id.im_icon_location)
        ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.im_icon_remark)
            ?: throw missingView(root, R.id.im_icon_remark)
        ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.im_icon_school_bus)
            ?: throw missingView(root, R.id.im_icon_school_bus)
        val tvAddress = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_address)
            ?: throw missingView(root, R.id.tv_address)
        val tvCoordinate = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_coordinate)
            ?: throw missingView(root, R.id.tv_coordinate)
        val tvDate = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_date)
            ?: throw missingView(root, R.id.tv_date)
        val tvRemark = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_remark)
            ?: throw missingView(root, R.id.tv_remark)
        val tvTime = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_time)
            ?: throw missingView(root, R.id.tv_time)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_title)
            ?: throw missingView(root, R.id.tv_title)
        val tvWeek = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_week)
            ?: throw missingView(root, R.id.tv_week)
        // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
        return WatermarkBinding(
            root as LinearLayoutCompat, addressLayout, timeLayout, iconLocation,
            tvAddress, tvCoordinate, tvDate, tvRemark, tvTime, tvWeek
        )
    }

    /**
     * The message carries the full resource name from getResourceName, not the bare integer id.
     */
    private fun missingView(root: View, id: Int): NullPointerException {
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun buildWatermarkInfo(time: Long): WatermarkInfo {
        // This fallback text is used when the prefs store is null, there is no login state, there
        // are no stored coordinates, or formatCoordinate returns null.
        val defaultValue = context.getString(R.string.unavailable)
        val prefsStore = PrefsStore.factory.getInstance(context)
        val loginState = prefsStore?.getLoginState()
        val location = loginState ?: defaultValue
        // The store instance is fetched a second time here instead of reusing prefsStore.
        val coords = PrefsStore.factory.getInstance(context)?.getLocation()
        val address: String
        // The Coordinate show flag depends only on coords being non-null. If coords exist but
        // formatCoordinate returns null, the fallback text is still shown as visible.
        if (coords != null) {
            val resolved = AddressResolver.formatCoordinate(context, coords.first, coords.second)
            address = resolved ?: defaultValue
        } else {
            address = defaultValue
        }

        val parts = mutableListOf<Property>()
        // The time is stored as a decimal string; bindTexts parses it back with toLong from index
        // 0. Time and Remark leave out the show flag and take Property's default.
        parts.add(Property(PropertyType.Time, "$time"))
        parts.add(Property(PropertyType.Location, location, loginState != null))
        parts.add(Property(PropertyType.Coordinate, address, coords != null))
        val remark = context.getString(
            R.string.remark_with_default,
            context.getString(R.string.student_name),
            context.getString(R.string.test_data_five)
        )
        parts.add(Property(PropertyType.Remark, remark))
        return WatermarkInfo(0, parts)
    }

    override fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        // The info is kept on the view so that bindTexts and the base class can read it later.
        this.watermarkInfo = watermarkInfo
        for (property in watermarkInfo.parts) {
            when (property.type) {
                PropertyType.Time -> {
                    // Only visibility is set here; the time text itself comes from bindTexts or
                    // setTime.
                    binding.clTime.isVisible = property.show
                }

                PropertyType.Location -> {
                    // Location passes both its value and its flag on, whereas Coordinate below
                    // only toggles visibility. Its text is set by bindTexts or setCoordinate.
                    updateLocation(property.value, property.show)
                }

                PropertyType.Coordinate -> {
                    setCoordinateVisible(property.show)
                }

                PropertyType.Remark -> {
                    binding.tvRemark.text = property.value
                    binding.tvRemark.isVisible = property.show
                }

                else -> {}
            }
        }
    }

    // Refreshes all views from the current watermark info.
    override fun bindTexts() {
        // This needs at least four parts, with index 0 holding a numeric millisecond value. Fewer
        // parts throw IndexOutOfBoundsException, and a non-numeric value throws
        // NumberFormatException.
        val time = watermarkInfo.parts[0].value.toLong()
        // SimpleDateFormat uses the default locale and time zone. HH gives a 24-hour clock, so
        // 2:05 pm shows as 14:05, and EEEE gives the full weekday name.
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(time)
        binding.tvDate.text = SimpleDateFormat("yyyy/MM/dd").format(time)
        binding.tvWeek.text = SimpleDateFormat("EEEE").format(time)
        binding.tvAddress.text = watermarkInfo.parts[1].value
        binding.clAddress.isVisible = watermarkInfo.parts[1].show
        binding.tvCoordinate.text = watermarkInfo.parts[2].value
        binding.tvCoordinate.isVisible = watermarkInfo.parts[2].show
        // Unlike the address and coordinate, the remark's visibility is left unchanged here.
        binding.tvRemark.text = watermarkInfo.parts[3].value
    }

    override fun setTime(time: Long) {
        // This uses the same formats as bindTexts but only changes the views; the Time part stored
        // in watermarkInfo is not updated.
        val timeText = SimpleDateFormat("HH:mm").format(time)
        binding.tvTime.text = timeText
        val dateText = SimpleDateFormat("yyyy/MM/dd").format(time)
        binding.tvDate.text = dateText
        binding.tvWeek.text = SimpleDateFormat("EEEE").format(time)
    }

    override fun setCoordinateVisible(visible: Boolean) {
        binding.tvCoordinate.isVisible = visible
    }

    override fun setAddressVisible(visible: Boolean) {
        binding.clAddress.isVisible = visible
    }

    override fun setLocation(location: String) {
        // The base class is updated first, then the visible address text is replaced.
        super.setLocation(location)
        binding.tvAddress.text = location
    }

    override fun setCoordinate(lat: Double, lng: Double) {
        super.setCoordinate(lat, lng)
        // A null result from formatCoordinate makes the text view show empty text.
        binding.tvCoordinate.text = AddressResolver.formatCoordinate(context, lat, lng)
    }

    override fun getManualLocation(): String? {
        // The current address text is returned only while manual location is enabled; otherwise
        // the result is null.
        if (manualLocationEnabled) {
            return binding.tvAddress.text.toString()
        }
        return null
    }

    override fun getPropertyPrefix(propertyType: PropertyType): String {
        // Only Remark and Location get a prefix; every other type gets an empty string.
        return when (propertyType) {
            PropertyType.Remark -> context.getString(R.string.student_name)
            PropertyType.Location -> context.getString(R.string.location_coordinates)
            else -> ""
        }
    }

    override fun decorateText(
        propertyType: PropertyType,
        text: String
    ): String {
        // Time and Coordinate text is dropped and Location passes through unchanged. Any other
        // type is wrapped in the same remark format that buildWatermarkInfo uses, with the student
        // name first and the text second.
        return when (propertyType) {
            PropertyType.Time, PropertyType.Coordinate -> ""
            PropertyType.Location -> text
            else -> context.getString(
                R.string.remark_with_default,
                context.getString(R.string.student_name),
                text
            )
        }
    }
}
