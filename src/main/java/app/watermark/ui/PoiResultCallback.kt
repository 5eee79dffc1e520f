/*
 * Only an OK result carrying a "poi" string goes on; anything else returns silently. It sets the
 * manual location flag first, then formats the place through the watermark suit and passes true as
 * updateItem's third argument.
 */
package app.watermark.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.mivozo.camera.watermark.WatermarkSaveActivity
import watermark.BaseWatermarkView
import watermark.PropertyType

/** A place picked in the location list becomes the edit sheet's place, chosen by hand. */
internal class PoiResultCallback(
    private val activity: WatermarkSaveActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val poi = result.data?.getStringExtra("poi") ?: return
        BaseWatermarkView.manualLocationEnabled = true
        // When no edit sheet is open, watermarkDialog is null and the update is skipped, but the
        // manual flag set above stays on.
        activity.watermarkDialog?.updateItem(
            PropertyType.Location,
            activity.binding.watermarkSuit.getValueByType(PropertyType.Location, poi),
            true
        )
    }
}
