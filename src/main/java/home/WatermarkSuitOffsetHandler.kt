package home

import com.mivozo.camera.home.CameraActivity
import app.util.DensityUtils

class WatermarkSuitOffsetHandler(private val activity: CameraActivity) : (Any) -> Unit {

    /**
     * Value must be a Number; the offset passed on is the screen width minus it, e.g. 1080 minus
     * 300 gives 780.
     */
    override fun invoke(value: Any) {
        val offsetValue = (value as Number).toInt()
        val suitView = activity.binding.watermarkSuit
        val remain = DensityUtils.screenWidth(activity) - offsetValue
        suitView.binding.watermarkForeground.setOffset(remain)
    }
}
