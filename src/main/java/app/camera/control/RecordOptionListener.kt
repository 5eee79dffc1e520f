/*
 * Declares recording operations: start preview, release, take a photo, switch camera, and register
 * a PauseToggleAction and a ShutterResetAction listener.
 */
package app.camera.control

import com.mivozo.camera.home.ui.PauseToggleAction
import com.mivozo.camera.home.ui.ShutterResetAction

/**
 * 录制功能代理接口
 */
interface RecordOptionListener {

    //-----------------------------------生命周期---------------------------------------//

    fun startPreview()

    fun release()

    //-----------------------------------拍照功能---------------------------------------//

    fun takePhoto()

    fun switchCamera()

    fun setCaptureListener(listener: PauseToggleAction)

    fun setModeListener(listener: ShutterResetAction)
}
