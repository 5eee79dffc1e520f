/*
 * Flashes the shutter overlay, then asks the recorder for one capture into a new .tmp file.
 * VideoSavedHandler receives the captured URI.
 */
package home

import android.view.View
import com.mivozo.camera.camera.CameraController
import com.mivozo.camera.home.CameraActivity

class ShutterAnimationAction(private val activity: CameraActivity) : Function0<Unit> {
    override fun invoke() {
        val viewShutterAnimation = activity.binding.shutterBackground
        viewShutterAnimation.setVisibility(View.VISIBLE)
        // The overlay is hidden again 50 ms later, which gives a brief flash.
        viewShutterAnimation.postDelayed({ viewShutterAnimation.visibility = View.GONE }, 50)
        val cameraController = activity.cameraXController
        val savedHandler = VideoSavedHandler(activity)
        // Creates the output directory first so the new file can be placed in it; mkdirs does
        // nothing if the directory exists.
        cameraController.outputDirectory.mkdirs()
        val absolutePath =
            CameraController.createFile(cameraController.outputDirectory, ".tmp").absolutePath
        val recorder = cameraController.cameraView.recorder
        // Request a single capture into a temporary file unless one is already pending
        if (!recorder.capturing) {
            recorder.outputPath = absolutePath
            recorder.onCaptured = savedHandler
            recorder.capturing = true
        }
    }
}
