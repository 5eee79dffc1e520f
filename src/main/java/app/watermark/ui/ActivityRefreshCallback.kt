/*
 * Invoking this callback makes the save screen run applyWatermarkDetails again.
 */
package app.watermark.ui

import com.mivozo.camera.watermark.WatermarkSaveActivity

internal class ActivityRefreshCallback(private val activity: WatermarkSaveActivity) : () -> Unit {
    override fun invoke() {
        activity.applyWatermarkDetails()
    }
}
