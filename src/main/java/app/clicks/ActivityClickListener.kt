/*
 * Maps an integer action to one click behaviour and casts the untyped target to the class that
 * branch needs: running a login dialog's callback, closing screens, saving a crop or opening the
 * invite screen.
 */
package app.clicks

import analytics.Analytics
import android.content.Intent
import android.view.View
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.mivozo.camera.crop.ImageCropActivity
import com.mivozo.camera.team.invite.InviteActivity
import com.mivozo.camera.team.mine.MyTeamActivity
import com.mivozo.camera.watermark.WatermarkSaveActivity

class ActivityClickListener(
    val action: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val dialog = target as SubscribeLoginDialog
                val listener = dialog.callback
                // The callback is optional. The dialog is dismissed whether or not one is set, and
                // only after the callback has run.
                if (listener != null) {
                    listener.invoke()
                }
                dialog.dismiss()
            }
            1 -> (target as RenewalManagerActivity).finish()
            2 -> {
                val activity = target as ImageCropActivity
                Analytics.logEvent("click", "btn", "ck_complete")
                // The checkbox state is read at the moment of the click and passed as the save
                // flag.
                activity.saveCroppedImage(activity.binding.checkBox.isChecked)
            }
            3 -> {
                val context = target as MyTeamActivity
                context.startActivity(Intent(context, InviteActivity::class.java))
            }
            else -> (target as WatermarkSaveActivity).finish()
        }
    }
}
