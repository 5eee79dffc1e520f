/*
 * Starts video recording into a new .mp4 file after hiding the flash and capturing the foreground
 * bitmap, then runs the completion callback and shows the timer text.
 */
package home

import android.view.View
import com.mivozo.camera.camera.CameraController
import com.mivozo.camera.home.CameraActivity

class StartRecordingAction(
    private val activity: CameraActivity,
    private val onComplete: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        CameraActivity.setFlashVisible(activity, false)
        activity.captureForegroundBitmap()
        val cameraController = activity.cameraXController
        // Prepare an output file and start recording unless already recording
        if (!cameraController.isRecording()) {
            cameraController.outputDirectory.mkdirs()
            val absolutePath =
                CameraController.createFile(cameraController.outputDirectory, ".mp4").absolutePath
            val recorder = cameraController.cameraView.recorder
            recorder.outputPath = absolutePath
            // Resets the duration label before recording is switched on, so the timer starts from
            // zero.
            recorder.durationText.setValue("00:00")
            recorder.recording = true
        }
        // onComplete and the timer display run even when recording was already active.
        onComplete()
        val tvDuration = activity.binding.timerText
        tvDuration.setVisibility(View.VISIBLE)
    }
}
