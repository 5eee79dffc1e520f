/*
 * Base for watermark overlays whose contents come from a WatermarkInfo list of typed parts.
 * Construction inflates the binding, builds the parts from the given time, writes them into the
 * views and applies them, in that order. Afterwards, updateInfo swaps in edited parts while
 * keeping this view's own time. updatePoi, updateCoordinate and updateAltitude each change a
 * single part and its views, and return true only if the stored text or visibility differed. The
 * companion flags are shared by every instance in the process.
 */
package watermark

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * One watermark layout: its parts (WatermarkInfo, built from the capture time) drawn through its
 * binding. Subclasses build the parts, write them into their views and say how each type is
 * labelled; the suit view updates place, coordinate and altitude through the update* calls, which
 * report whether anything changed so it redraws only then.
 */
abstract class BaseWatermarkView<VB : ViewBinding>(
    context: Context,
    attrs: AttributeSet? = null,
    time: Long
) : FrameLayout(context, attrs) {

    companion object {
        /** Set when the user picked a place by hand; the views then report it as the manual location. */
        var manualLocationEnabled = false
        /** Set when an edit changed the place of the shown watermark. */
        var locationChanged = false
    }

    /**
     * Initialised while the base constructor runs, before any subclass property, so a
     * getViewBinding override must not read the subclass's own fields.
     */
    val binding: VB = getViewBinding()

    lateinit var watermarkInfo: WatermarkInfo

    /**
     * Runs after binding is set; bindTexts relies on watermarkInfo being built first, and
     * applyWatermarkInfo then stores that same object again.
     */
    init {
        watermarkInfo = buildWatermarkInfo(time)
        bindTexts()
        applyWatermarkInfo(watermarkInfo)
    }

    /** Inflates the layout into this view. */
    protected abstract fun getViewBinding(): VB

    /** The parts of this layout, in the order that bindTexts reads them. */
    protected abstract fun buildWatermarkInfo(time: Long): WatermarkInfo

    /** Writes every part of watermarkInfo into the views. */
    protected open fun bindTexts() {}

    /** Takes edited parts: their texts and which of them show. */
    open fun applyWatermarkInfo(watermarkInfo: WatermarkInfo) {
        this.watermarkInfo = watermarkInfo
    }

    /** The label that precedes a part of this type, or "" for none. */
    open fun getPropertyPrefix(propertyType: PropertyType): String = ""

    /** The text a part of this type shows for the value [text]. */
    open fun decorateText(propertyType: PropertyType, text: String): String = text

    abstract fun setTime(time: Long)

    open fun setLocation(location: String) {}

    open fun setCoordinate(latitude: Double, longitude: Double) {}

    open fun setAltitude(altitude: Int) {}

    open fun showAltitudeGroup() {}

    open fun setAddressVisible(visible: Boolean) {}

    open fun setCoordinateVisible(visible: Boolean) {}

    /** The place shown when the user picked it by hand, otherwise null. */
    open fun getManualLocation(): String? = null

    /** Keeps the first laid-out size (the brand image is scaled from it). */
    protected open fun initSize(width: Float, height: Float) {}

    fun getPropertyTitle(type: PropertyType): String = getPropertyPrefix(type)

    fun getPropertyValue(type: PropertyType, text: String): String = decorateText(type, text)

    /** Takes the edit sheet's info; the time stays this view's own (the sheet holds it only as shown text). */
    fun updateInfo(info: WatermarkInfo) {
        // Takes the value of this view's first Time part; if there is none, the Time parts in info
        // keep their own values.
        val time = watermarkInfo.parts.firstOrNull { it.type == PropertyType.Time }?.value
        // Every Time part in info gets that value, so an edit coming back from the sheet cannot
        // move the time.
        if (time != null) info.parts.filter { it.type == PropertyType.Time }.forEach { it.value = time }
        applyWatermarkInfo(info)
    }

    fun resize(width: Float, height: Float) = initSize(width, height)

    /** Shows the place text as it stands in its part and whether it shows. */
    protected fun updateLocation(text: String, show: Boolean) {
        setLocation(text)
        setAddressVisible(show)
    }

    fun updatePoi(poi: String): Boolean {
        // Returns false when the layout has no Location part, so the caller skips its redraw.
        val part = watermarkInfo.parts.firstOrNull { it.type == PropertyType.Location } ?: return false
        val text = decorateText(PropertyType.Location, poi)
        // Nothing changes when the decorated text already matches and the part is shown; a hidden
        // part with the same text is still made visible and reported as changed.
        if (part.value == text && part.show) return false
        part.value = text
        part.show = true
        // The part stores the decorated text, but the view receives the raw poi.
        updateLocation(poi, true)
        return true
    }

    fun updateCoordinate(latitude: Double, longitude: Double): Boolean {
        val part = watermarkInfo.parts.firstOrNull { it.type == PropertyType.Coordinate } ?: return false
        // The comparison is on the formatted string, so two coordinates that format alike count as
        // unchanged.
        val text = geo.AddressResolver.formatCoordinate(context, latitude, longitude)
        if (part.value == text && part.show) return false
        part.value = text
        part.show = true
        setCoordinate(latitude, longitude)
        setCoordinateVisible(true)
        return true
    }

    fun updateAltitude(altitude: Int): Boolean {
        val part = watermarkInfo.parts.firstOrNull { it.type == PropertyType.Altitude } ?: return false
        // The altitude is stored and compared as its decimal string, e.g. 35 becomes "35".
        if (part.value == altitude.toString() && part.show) return false
        part.value = altitude.toString()
        part.show = true
        setAltitude(altitude)
        // showAltitudeGroup runs after setAltitude on every change, not only the first.
        showAltitudeGroup()
        return true
    }
}
