/*
 * Calls saveCroppedImage only when the toggle becomes checked, so it always receives true;
 * unchecking does nothing.
 */
package app.crop

import android.widget.CompoundButton
import com.mivozo.camera.crop.ImageCropActivity

class CropCheckListener(val activity: ImageCropActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            activity.saveCroppedImage(isChecked)
        }
    }
}
