/*
 * Checks the owner's team controls against team state held as JSON objects. The test signs in,
 * clears the stored team info and opens the team page, then forces a layout of its list so view
 * holders exist by adapter position. Each edit goes through the answer helper, and each wait polls
 * the JSON rather than the UI, except member removal, which also waits for the list to drop a row.
 */
package com.mivozo.camera.team

import com.mivozo.camera.AppJob
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.prefs2.PrefsStore
import app.team.ConfirmDialog
import app.team.ui.ItemOptionViewHolder
import app.team.ui.NameItemHolder
import app.team.ui.OptionViewHolder
import app.team.ui.TeamManagerFragment
import com.mivozo.camera.team.mine.MyTeamActivity
import device.WeChat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TeamManageTest : AppJob() {
    /**
     * Types into the only EditText of the newest ConfirmDialog and submits by clicking its
     * subtitle; single() throws unless exactly one EditText is present.
     */
    private fun answer(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        views(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText(text)
        dialog.binding.subtitle.performClick()
    }

    /**
     * The owner renames the team from its name row, their own nickname from the header, and removes a member; with no
     * stored copy of the team, the owner's controls come with the server's answer.
     */
    @Test
    fun theOwnerRenamesTheTeamAndTheirNicknameAndRemovesAMember() {
        val team = team(WeChat.account, "wxid_a").put("name", "Site crew")
        val intent = signIn()
        // With no stored team, the owner's controls can only come from the server's answer.
        PrefsStore.factory.getInstance(app).teamUserInfo = null
        val myTeam = open(MyTeamActivity::class.java, intent)
        val list = views(myTeam.supportFragmentManager.fragments.filterIsInstance<TeamManagerFragment>().single().view!!)
            .filterIsInstance<RecyclerView>().single()
        await { list.adapter!!.itemCount == 4 }
        // Without an explicit measure and layout, the list has no child views and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2000)
        assertEquals(4, list.adapter!!.itemCount)

        val rename = (list.findViewHolderForAdapterPosition(1) as OptionViewHolder).binding.value.icon
        assertEquals(View.VISIBLE, rename.visibility)
        rename.performClick()
        answer("Night shift")
        await { team.getString("name") == "Night shift" }
        (list.findViewHolderForAdapterPosition(0) as NameItemHolder).binding.imageView.performClick()
        answer("Alice")
        val me = server.team.user(WeChat.account)
        await { me.getString("teamNickname") == "Alice" }
        // Confirms the nickname edit left the earlier team rename in place.
        assertEquals("Night shift", team.getString("name"))

        (list.findViewHolderForAdapterPosition(3) as ItemOptionViewHolder).binding.avatar.performClick()
        // The team's members array must empty and the adapter must drop from 4 rows to 3.
        await { team.getJSONArray("members").length() == 0 && list.adapter!!.itemCount == 3 }
        assertEquals(3, list.adapter!!.itemCount)
    }
}
