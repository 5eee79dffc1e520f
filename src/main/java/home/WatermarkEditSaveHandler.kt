/*
 * Called with a save flag once watermark editing ends. It drops the activity's watermarkDialog
 * reference and pushes the WatermarkInfo held in suitRef to the watermark suit view. It then
 * commits the pending position and marks the foreground for refresh.
 */
package home

import com.mivozo.camera.home.CameraActivity
import analytics.Analytics
import kotlin.jvm.internal.Ref
import watermark.WatermarkInfo

class WatermarkEditSaveHandler(private val activity: CameraActivity, private val suitRef: Ref.ObjectRef<WatermarkInfo>) :
    (Boolean) -> Unit {

    override fun invoke(save: Boolean) {
        activity.watermarkDialog = null

        // Both branches read suitRef.element with !!, so it must be set before this runs or a
        // NullPointerException is thrown.
        if (!save) {
            val watermarkInfo = suitRef.element!!
            activity.binding.watermarkSuit.updateWatermarkInfo(watermarkInfo)
        } else {
            Analytics.trackEvent("click", "btn", "ck_watermark_edit_save")
            val watermarkInfo = suitRef.element!!
            activity.binding.watermarkSuit.notifyLocationChanged(watermarkInfo)
        }

        // Runs for both outcomes, only after the info has been applied.
        activity.binding.watermarkSuit.commitPendingPosition()
        activity.binding.watermarkSuit.binding.watermarkForeground.pendingRefresh = true
    }
}
