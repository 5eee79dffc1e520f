/*
 * Signs in while the server holds two teams, then tries three codes in the join dialog of
 * TeamPayActivity. The codes are an unknown one, the code of a team created with two members
 * beside its owner, and the code of an open team. Each attempt waits until the toast count rises,
 * so the latest toast belongs to that attempt. The last attempt must finish the page and lead to
 * My team, which shows the joined team's name.
 */
package com.mivozo.camera.team

import com.mivozo.camera.AppJob
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mivozo.camera.R
import com.mivozo.camera.team.mine.MyTeamActivity
import com.mivozo.camera.team.pay.TeamPayActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TeamJoinTest : AppJob() {
    /** On the team purchase page a wrong code and a full team's code are refused; the right one leads to My team. */
    @Test
    fun joiningByCodeRefusesWrongAndFullAndLeadsToMyTeam() {
        val full = team("wxid_owner1", "wxid_a", "wxid_b")
        val open = team("wxid_owner2").put("name", "Night shift")
        // With these teams on the server, signIn is expected to lead to the purchase page.
        val next = signIn()
        assertEquals(TeamPayActivity::class.java.name, next.component!!.className)
        val page = open(TeamPayActivity::class.java, next)
        val join = page.findViewById<View>(R.id.join_team_btn)
        // The join button is clicked only once it has become visible.
        await { join.visibility == View.VISIBLE }

        fun joinWith(code: String) {
            join.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.edit_text).setText(code)
            // The count is taken before confirming, so the wait below ends on a new toast and not
            // on an earlier one.
            val toasts = ShadowToast.shownToastCount()
            dialog.findViewById<View>(R.id.confirm).performClick()
            await { ShadowToast.shownToastCount() > toasts }
        }
        // WRONG1 matches no team's code.
        joinWith("WRONG1")
        assertEquals(page.getString(R.string.hqsyxj_team_join_error_mismatch), ShadowToast.getTextOfLatestToast())
        // The code is read from the server's record of the full team.
        joinWith(full.getString("code"))
        assertEquals(page.getString(R.string.hqsyxj_team_join_error_full), ShadowToast.getTextOfLatestToast())
        joinWith(open.getString("code"))
        assertEquals(page.getString(R.string.hqsyxj_team_join_success_message), ShadowToast.getTextOfLatestToast())
        // Success finishes the purchase page, and My team is opened from the intent the page
        // started.
        await { page.isFinishing }
        val myTeam = open(MyTeamActivity::class.java, shadowOf(page).nextStartedActivity)
        assertEquals("Night shift", myTeam.findViewById<TextView>(R.id.tv_team_name).text.toString())
    }
}
