package app.watermark.ui

import com.mivozo.camera.watermark.WatermarkSaveActivity
import app.util.DensityUtils

internal class WatermarkOffsetListener(private val activity: WatermarkSaveActivity) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // The sheet's height becomes the height left above it (the picture is as tall as the screen
        // is wide), e.g. screen 1080 and value 300 give 780.
        activity.binding.watermarkSuit.binding.watermarkForeground.setOffset(DensityUtils.screenWidth(activity) - value.toInt())
    }
}
