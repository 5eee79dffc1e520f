/*
 * Gets a loaded photo bitmap, draws the current foreground watermark layout over it, rotates the
 * result by the watermark view's degrees and saves it to the gallery. When the save returns a URI,
 * it logs an analytics event and opens PhotoResultActivity with that URI. Either way it then
 * resumes the camera session on the UI thread.
 */
package home

import analytics.Analytics
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import app.network.BitmapUtils
import com.mivozo.camera.home.CameraActivity
import com.mivozo.camera.photo.PhotoResultActivity
import kotlin.jvm.internal.Ref
import target.ViewTarget

class PhotoSaveTarget(
    private val activity: CameraActivity
) : ViewTarget<Bitmap>() {
    override fun onResourceReady(bitmap: Bitmap) {
        // The overlay comes from the live foreground layout at the moment the photo arrives, not
        // from when the shot was taken.
        val viewBitmap = BitmapUtils.captureView(activity.binding.watermarkSuit.foregroundLayout)
        // The output canvas has the photo's size, and both layers are drawn at the origin without
        // scaling.
        val createBitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height, Bitmap.Config.ARGB_8888
        )
        // Draw the overlay layout on top of the captured photo
        val canvas = Canvas(createBitmap)
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null as Paint?)
        canvas.drawBitmap(viewBitmap, 0.0f, 0.0f, null as Paint?)
        canvas.save()
        canvas.restore()

        if (createBitmap != null) {
            val rotateBitmap =
                BitmapUtils.rotateBitmap(createBitmap, activity.binding.watermarkSuit.degrees)
            val ref = Ref.ObjectRef<String>()
            ref.element = ""
            val saveBitmapToGallery =
                BitmapUtils.saveBitmapToGallery(activity, rotateBitmap, StringRefSetter(ref))
            // A null result means nothing was saved, so the result screen is skipped, but the
            // session is still resumed below.
            if (saveBitmapToGallery != null) {
                Analytics.logEvent("save_photo_ss", "type", activity.photoType.toString())
                val intent = Intent(activity, PhotoResultActivity::class.java)
                intent.putExtra("photo_uri", saveBitmapToGallery)
                activity.startActivity(intent)
            }
            // Resuming goes through runOnUiThread, so it runs on the UI thread whatever thread
            // this callback was delivered on.
            val uiTask = Runnable { CameraActivity.resumeSession(activity) }
            activity.runOnUiThread(uiTask)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }
}
