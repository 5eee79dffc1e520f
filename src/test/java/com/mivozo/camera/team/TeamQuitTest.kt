/*
 * Signs in as a plain member of a team owned by another account and opens My team. The member
 * leaves by tapping the name text in the header row and confirming with the dialog's submit
 * button. The test then expects My team to finish, the server's team to have no members left, and
 * the user's server record to have lost its teamId.
 */
package com.mivozo.camera.team

import com.mivozo.camera.AppJob
import app.team.ui.NameItemHolder
import app.team.ui.TeamManagerFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivozo.camera.R
import com.mivozo.camera.team.mine.MyTeamActivity
import device.WeChat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TeamQuitTest : AppJob() {
    /** A member who is not the owner leaves the team from the membership line of their header. */
    @Test
    fun aMemberLeavesTheTeam() {
        // The first account is the owner, and the signed-in account is the only member, so leaving
        // empties the members array.
        val team = team("wxid_owner", WeChat.account)
        val myTeam = open(MyTeamActivity::class.java, signIn())
        val list = views(myTeam.supportFragmentManager.fragments.filterIsInstance<TeamManagerFragment>().single().view!!)
            .filterIsInstance<RecyclerView>().single()
        // A fixed size lets the list bind its header row, so it can be fetched by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2000)

        (list.findViewHolderForAdapterPosition(0) as NameItemHolder).binding.nameText.performClick()
        // The confirm button is found by its submit text inside the latest dialog.
        text(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.button_submit)).performClick()
        await { myTeam.isFinishing }
        assertEquals(0, team.getJSONArray("members").length())
        // Leaving must also remove teamId from the user's own record, and not only from the team's
        // member list.
        assertFalse(server.team.user(WeChat.account).has("teamId"))
    }
}
