package app.watermark.ui

import com.mivozo.camera.watermark.WatermarkSaveActivity
import app.util.DensityUtils

internal class WatermarkOffsetListener(private val activity: WatermarkSaveActivity) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // The sheet's height becomes the top of the sheet on the screen, e.g. screen 2340 and value 800 give 1540.
        activity.binding.watermarkSuit.binding.watermarkForeground.setOffset(DensityUtils.screenHeight(activity) - value.toInt())
    }
}
