/*
 * Turns a list of edited watermark items into watermark info and applies it to the activity's
 * watermark view.
 */
package home

import app.watermark.EditItem
import app.watermark.WatermarkMapper
import com.mivozo.camera.home.CameraActivity
import kotlin.jvm.internal.Ref

class LocationListHandler(
    private val locationRef: Ref.IntRef, private val activity: CameraActivity
) : Function1<List<EditItem>, Unit> {
    override fun invoke(list: List<EditItem>) {
        // The ref is read at call time, so a value stored in it after construction is the one
        // used.
        val fromDisplayItems =
            WatermarkMapper.fromDisplayItems(locationRef.element, list)
        activity.binding.watermarkSuit.applyWatermarkInfo(fromDisplayItems)
    }
}
