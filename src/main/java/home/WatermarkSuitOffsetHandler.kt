package home

import com.mivozo.camera.home.CameraActivity
import app.util.DensityUtils

class WatermarkSuitOffsetHandler(private val activity: CameraActivity) : (Any) -> Unit {

    /**
     * Value must be a Number, the sheet's height; the offset passed on is the screen height minus it
     * (the sheet's top), e.g. 2340 minus 800 gives 1540.
     */
    override fun invoke(value: Any) {
        val offsetValue = (value as Number).toInt()
        val suitView = activity.binding.watermarkSuit
        val remain = DensityUtils.screenHeight(activity) - offsetValue
        suitView.binding.watermarkForeground.setOffset(remain)
    }
}
