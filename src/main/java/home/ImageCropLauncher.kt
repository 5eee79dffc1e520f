/*
 * Serves as the picker's result callback: it sets the camera activity's resumePending flag and,
 * for an item with a uri, starts ImageCropActivity with that uri under extra_uri.
 */
package home

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.mivozo.camera.crop.ImageCropActivity
import com.mivozo.camera.home.CameraActivity
import app.media.model.MediaItem

/**
 * 相机页：相册选中图片后跳转图片裁剪页
 */
class ImageCropLauncher(private val activity: CameraActivity) : (Context, List<*>, MediaItem?, Boolean) -> Boolean {

    override fun invoke(context: Context, items: List<*>, item: MediaItem?, flag: Boolean): Boolean {
        activity.resumePending = true

        // A null item or uri skips the launch, yet the flag is still set and true is returned.
        item?.uri?.let { uri ->
            val hostActivity = context as Activity
            val intent = Intent(hostActivity, ImageCropActivity::class.java).apply {
                putExtra("extra_uri", uri)
            }
            // The context must be an Activity; the crop result comes back under request code 273.
            hostActivity.startActivityForResult(intent, 273)
        }
        return true
    }
}
