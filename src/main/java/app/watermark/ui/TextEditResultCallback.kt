/*
 * Takes only OK results whose "modified" extra is true, so a cancelled or unchanged edit leaves
 * the sheet as it was. The part comes back as a PropertyType ordinal, with Remark as the default.
 * A missing value becomes an empty string before the watermark suit formats it.
 */
package app.watermark.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.mivozo.camera.watermark.WatermarkSaveActivity
import watermark.PropertyType

/** A changed text from the text editor goes into its row of the edit sheet, with the part's label. */
internal class TextEditResultCallback(
    private val activity: WatermarkSaveActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data ?: return
        if (result.resultCode != Activity.RESULT_OK || !data.getBooleanExtra("modified", false)) return
        val type = PropertyType.entries[data.getIntExtra("type", PropertyType.Remark.ordinal)]
        val value = data.getStringExtra("value") ?: ""
        // Passes null as the third argument, where the location path passes true.
        activity.watermarkDialog?.updateItem(type, activity.binding.watermarkSuit.getValueByType(type, value), null)
    }
}
