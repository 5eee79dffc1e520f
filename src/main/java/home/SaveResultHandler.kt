/*
 * Handles a picked media item by applying its uri as the watermark dialog's brand image, then
 * refreshing the watermark suit layout.
 */
package home

import android.content.Context
import app.watermark.WatermarkDialog.Companion.applyBrandImage
import com.mivozo.camera.home.CameraActivity
import app.media.model.MediaItem

class SaveResultHandler(private val activity: CameraActivity) : (Context, List<*>, MediaItem?, Boolean) -> Boolean {

    override fun invoke(
        context: Context,
        items: List<*>,
        item: MediaItem?,
        flag: Boolean
    ): Boolean {

        item?.let {

            // Skipped when no watermark dialog is set, while the layout refresh below still runs.
            activity.watermarkDialog?.applyBrandImage(it.uri)


            activity.binding.watermarkSuit
                .refreshWatermarkLayout()
        }

        // Returns false in every case, null item included.
        return false
    }
}
