package app.watermark.ui

import app.watermark.EditItem
import app.watermark.WatermarkMapper
import com.mivozo.camera.watermark.WatermarkSaveActivity
import kotlin.jvm.internal.Ref
import watermark.PropertyType

internal class LocationItemFilter(
    private val selectedIndex: Ref.IntRef,
    private val activity: WatermarkSaveActivity
) : (List<EditItem>) -> Unit {
    override fun invoke(list: List<EditItem>) {
        // Only the first Location item decides enabled; with none it is false.
        val locationItems = list.filter { it.type == PropertyType.Location }
        val hasLocation = locationItems.isNotEmpty()
        val enabled = if (hasLocation) locationItems[0].enabled else false
        // selectedIndex is read when invoked, not when the filter is built.
        WatermarkMapper.fromDisplayItems(selectedIndex.element, list).let {
            activity.binding.watermarkSuit.applyWatermarkInfo(it)
        }
    }
}
