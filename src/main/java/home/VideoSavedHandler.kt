package home

import android.net.Uri
import com.mivozo.camera.home.CameraActivity

class VideoSavedHandler(
    private val activity: CameraActivity
) : Function1<Uri, Unit> {
    /**
     * Posted to the overlay view so the work runs on its UI thread after pending layout.
     */
    override fun invoke(uri: Uri) {
        val foregroundLayout = activity.binding.cameraLayout.foregroundLayout
        val postTask = androidx.camera.core.v_2(activity, uri, foregroundLayout, 2)
        foregroundLayout.post(postTask)
    }
}
