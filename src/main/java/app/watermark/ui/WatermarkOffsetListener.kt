package app.watermark.ui

import com.mivozo.camera.watermark.WatermarkSaveActivity
import app.util.DensityUtils

internal class WatermarkOffsetListener(private val activity: WatermarkSaveActivity) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // Converts a width to an offset from the right edge, e.g. screen 1080 and value 300 give
        // 780.
        activity.binding.watermarkSuit.binding.watermarkForeground.setOffset(DensityUtils.screenWidth(activity) - value.toInt())
    }
}
