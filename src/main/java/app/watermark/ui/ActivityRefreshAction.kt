/*
 * Calls the save screen's applyWatermarkDetails each time this action is invoked.
 */
package app.watermark.ui

import com.mivozo.camera.watermark.WatermarkSaveActivity

internal class ActivityRefreshAction(private val activity: WatermarkSaveActivity) : () -> Unit {
    override fun invoke() {
        activity.applyWatermarkDetails()
    }
}
