/*
 * Runs when the watermark dialog closes and pushes the final watermark info into the suit view.
 */
package app.watermark.ui

import com.mivozo.camera.watermark.WatermarkSaveActivity
import kotlin.jvm.internal.Ref
import watermark.WatermarkInfo

internal class WatermarkSuitUpdater(
    private val activity: WatermarkSaveActivity,
    private val suitRef: Ref.ObjectRef<WatermarkInfo>
) : (Boolean) -> Unit {
    override fun invoke(propertyChanged: Boolean) {
        // The dialog reference is cleared first, so later location results update only the suit.
        activity.watermarkDialog = null
        if (!propertyChanged) {
            // Throws if the shared ref still holds null when this runs.
            activity.binding.watermarkSuit.updateWatermarkInfo(suitRef.element!!)
        } else {
            activity.binding.watermarkSuit.notifyLocationChanged(suitRef.element!!)
        }
        // The pending position is committed only after the info is applied. Offsets are turned
        // back on last.
        activity.binding.watermarkSuit.commitPendingPosition()
        activity.binding.watermarkSuit.binding.watermarkForeground.offsetEnabled = true
    }
}
