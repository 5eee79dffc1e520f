/*
 * Applies the watermark type returned by the chooser screen.
 */
package app.watermark.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.mivozo.camera.watermark.WatermarkSaveActivity

internal class WatermarkTypeResultCallback(
    private val activity: WatermarkSaveActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // This runs only when the result is OK and carries data. A missing extra passes -1 to
            // setWatermarkType.
            result.data?.getIntExtra("watermark_type", -1)?.let {
                activity.binding.watermarkSuit.setWatermarkType(it)
            }
        }
    }
}
