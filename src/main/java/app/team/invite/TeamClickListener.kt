/*
 * Sends view clicks to one of four behaviours chosen by kind, casting target to the type that
 * behaviour needs. Kind 0 shares the invite code as plain text, and 1 flips auto-renew on a
 * TeamPayActivity. Kind 2 and every other value hand the click to static handlers on a login
 * fragment or a subscription screen.
 */
package app.team.invite

import android.content.Intent
import android.view.View
import analytics.Analytics
import com.mivozo.camera.team.invite.InviteActivity
import com.mivozo.camera.team.pay.TeamPayActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.tools.pay.ui.SubInfoActivity

class TeamClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // kind and target must match; a target of the wrong type fails with ClassCastException at
        // the cast.
        when (kind) {
            0 -> {
                val activity = target as InviteActivity
                Analytics.trackEvent("click", "btn", "ck_share_team_code_on_page")
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.binding.inviteCodeView.text)
                shareIntent.type = "text/plain"
                activity.startActivity(shareIntent)
            }
            1 -> {
                val activity = target as TeamPayActivity
                // This passes the opposite of the clicked view's activated state, so clicking an
                // activated view asks for auto-renew to be turned off.
                activity.setAutoRenew(!v.isActivated)
            }
            2 -> {
                PlPhoneInputFrag.onLoginClick(target as PlPhoneInputFrag, v)
            }
            else -> {
                SubInfoActivity.onCancelSubClick(target as SubInfoActivity, v)
            }
        }
    }
}
