/*
 * Serves as one click listener class for several screens: kind picks the action and tells how
 * target is cast. Kinds 0 and 1 dismiss a dialog, 2 finishes an activity, 3 logs an analytics
 * event and copies an invite dialog's text, 4 sets the team payment channel, and any other kind
 * forwards to SubRecordActivity's back handler. The constructor takes kind before target, the
 * reverse of DialogClickListener.
 */
package app.pay.dialog2

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.pay.dialog.SubRenewalDialog
import analytics.Analytics
import com.mivozo.camera.R
import com.mivozo.camera.photo.PhotoResultActivity
import com.mivozo.camera.team.pay.TeamPayActivity
import com.tools.pay.ui.SubRecordActivity
import app.team.invite.InviteDialog

class DialogCancelListener(val kind: Int, val target: Any) : View.OnClickListener {

    public override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as AccountBindDialog).dismiss()
            }
            1 -> {
                val dialog = target as SubRenewalDialog
                dialog.dismiss()
            }
            2 -> {
                val activity = target as PhotoResultActivity
                activity.finish()
            }
            3 -> {
                val dialog = target as InviteDialog
                Analytics.onEvent("click", "btn", "ck_copy_team_code_on_dialog")

                val clipboardManager =
                    dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the share text. DialogClickListener kind 2 copies the code alone from the
                // same dialog.
                clipboardManager.text = dialog.binding.content.text
                Toast.makeText(dialog.context, R.string.copy_succeed, Toast.LENGTH_SHORT).show()
            }
            4 -> {
                (target as TeamPayActivity).setChannel(1)
            }
            else -> {
                // Every kind above 4, and any negative kind, lands here, passing the clicked view
                // on.
                SubRecordActivity.onBackClick(target as SubRecordActivity, v)
            }
        }
    }
}
