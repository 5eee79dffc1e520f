/*
 * For a captured URI, posts a Glide bitmap load of that URI to the foreground layout, with
 * PhotoSaveTarget compositing and saving the result.
 */
package home

import android.net.Uri
import com.bumptech.glide.Glide
import com.mivozo.camera.home.CameraActivity

class VideoSavedHandler(
    private val activity: CameraActivity
) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        val foregroundLayout = activity.binding.watermarkSuit.foregroundLayout
        val postTask = Runnable { Glide.with(activity).asBitmap().load(uri).into(PhotoSaveTarget(activity)) }
        // Posting defers the load to the view's message queue, which runs it on the UI thread.
        foregroundLayout.post(postTask)
    }
}
