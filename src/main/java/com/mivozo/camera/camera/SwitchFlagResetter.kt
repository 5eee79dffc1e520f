package com.mivozo.camera.camera

/**
 * Clears the controller's switching flag once the view has finished a camera switch.
 */
class SwitchFlagResetter(private val controller: CameraController) : () -> Unit {

    override fun invoke() {
        // Clearing only when set makes a late or repeated call harmless.
        if (controller.isSwitching) {
            controller.isSwitching = false
        }
    }
}
