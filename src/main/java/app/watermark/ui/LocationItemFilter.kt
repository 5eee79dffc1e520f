/*
 * Turns the edited items into watermark info for the suit view.
 */
package app.watermark.ui

import app.watermark.EditItem
import app.watermark.WatermarkMapper
import com.mivozo.camera.watermark.WatermarkSaveActivity
import kotlin.jvm.internal.Ref

internal class LocationItemFilter(
    private val selectedIndex: Ref.IntRef,
    private val activity: WatermarkSaveActivity
) : (List<EditItem>) -> Unit {
    override fun invoke(list: List<EditItem>) {
        // The index is read from the shared ref when the call runs, not when the filter is built.
        WatermarkMapper.fromDisplayItems(selectedIndex.element, list).let {
            activity.binding.watermarkSuit.applyWatermarkInfo(it)
        }
    }
}
