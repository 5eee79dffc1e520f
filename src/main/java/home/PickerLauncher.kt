/*
 * Sets up the shared PickerConfig and opens the picker from the camera activity: no cropping, a
 * picked item goes to ImageCropLauncher, and finishing logs the album page show.
 */
package home

import com.mivozo.camera.home.CameraActivity
import com.mivozo.camera.picker.PickerConfig

class PickerLauncher(private val activity: CameraActivity) : () -> Unit {

    override fun invoke() {
        PickerConfig.reset()
        PickerConfig.cropResultReturn = false
        PickerConfig.needCrop = false
        PickerConfig.resultCallback = ImageCropLauncher(activity)
        PickerConfig.finishCallback = AlbumPageShowTracker
        PickerConfig.launch(activity)
    }
}
