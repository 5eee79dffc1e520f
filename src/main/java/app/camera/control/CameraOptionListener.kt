/*
 * Callbacks for camera controls: shutter, record, camera switch, mode change and back.
 */
package app.camera.control

interface CameraOptionListener {
    fun onShutter()
    fun onRecord()
    fun onSwitch()
    fun onModeChange()
    fun onBack()
}
