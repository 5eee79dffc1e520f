/*
 * Routes clicks to one of three screens, so each target is cast to the type its kind expects.
 */
package app.watermark.ui

import analytics.Analytics
import android.content.Intent
import android.view.View
import app.phonelogin.ui.PrivacyDialog
import com.mivozo.camera.watermark.MarkListActivity
import com.mivozo.camera.watermark.WatermarkSaveActivity
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

// Shared listener: 0 opens the watermark list, 1 closes the web page, anything else dismisses the dialog.
internal class WatermarkClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // If target is not that type for kind 0, the cast throws when the view is clicked.
                val activity = target as WatermarkSaveActivity
                Analytics.logEvent("click", "btn", "ck_watermark_on_save")
                val intent = Intent(activity, MarkListActivity::class.java)
                // The list screen is started through the save screen's image pick launcher, so its
                // result goes to that launcher's callback.
                activity.imagePickLauncher.launch(intent)
            }
            1 -> (target as PhoneLoginWebClientActivity).finish()
            else -> (target as PrivacyDialog).dismiss()
        }
    }
}
