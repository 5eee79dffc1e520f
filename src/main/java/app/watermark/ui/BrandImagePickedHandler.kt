/*
 * Runs after the image picker returns and puts the picked image into the open watermark dialog as
 * its brand image.
 */
package app.watermark.ui

import android.content.Context
import app.media.model.MediaItem
import app.watermark.WatermarkDialog.Companion.applyBrandImage
import com.mivozo.camera.watermark.WatermarkSaveActivity

internal class BrandImagePickedHandler(
    private val activity: WatermarkSaveActivity
) : (Context, List<*>, MediaItem?, Boolean) -> Boolean {
    override fun invoke(context: Context, selected: List<*>, current: MediaItem?, fromCamera: Boolean): Boolean {
        // Only the current item is used; the selected list and the camera flag are ignored.
        if (current != null) {
            activity.watermarkDialog?.applyBrandImage(current.uri)
            activity.binding.watermarkSuit.refreshWatermarkLayout()
        }
        // False is returned in every case, whether or not an image was applied.
        return false
    }
}
