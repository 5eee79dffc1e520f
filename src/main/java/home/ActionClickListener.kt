/*
 * Handles clicks for three kinds of target chosen by the action code: 0 toggles the torch on a
 * CameraActivity, 1 forwards to a TakePhotoOptionView's option listener, and any other code
 * dismisses a ConfirmDialog. The target is cast to the type its code expects, so a mismatched pair
 * throws ClassCastException.
 */
package home

import android.view.KeyEvent
import android.view.View
import com.mivozo.camera.home.CameraActivity
import com.mivozo.camera.home.CameraActivity.PhotoFlashCallback
import com.mivozo.camera.home.ui.TakePhotoOptionView
import app.team.ConfirmDialog

class ActionClickListener(private val target: KeyEvent.Callback, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = target as CameraActivity
                val controller = activity.cameraXController
                val flashCallback = PhotoFlashCallback(activity)
                val camera = controller.camera
                val cameraInfo = camera?.cameraInfo
                // Without a bound camera or a flash unit the torch flag is forced off and the
                // callback is told false, false.
                if (camera != null && cameraInfo != null && cameraInfo.hasFlashUnit()) {
                    val currentCamera = controller.camera
                    if (currentCamera != null) {
                        val cameraControl = currentCamera.cameraControl
                        if (cameraControl != null) {
                            // The flag is flipped before enableTorch so the hardware and the
                            // callback get the same value, e.g. false becomes true and the
                            // callback gets true, true.
                            controller.torchEnabled = controller.torchEnabled.not()
                            cameraControl.enableTorch(controller.torchEnabled)
                            flashCallback(controller.torchEnabled, true)
                        }
                    }
                } else {
                    controller.torchEnabled = false
                    val torchOff = false
                    flashCallback(torchOff, torchOff)
                }
            }
            1 -> {
                val optionView = target as TakePhotoOptionView
                val action = optionView.optionListener
                // Nothing happens while the view has no option listener.
                if (action != null) {
                    action.onOptionClick()
                }
            }
            else -> {
                val dialog = target as ConfirmDialog
                dialog.dismiss()
            }
        }
    }
}
