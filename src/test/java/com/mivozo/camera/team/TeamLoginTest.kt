package com.mivozo.camera.team

import com.mivozo.camera.AppJob
import android.widget.TextView
import com.mivozo.camera.R
import com.mivozo.camera.team.mine.MyTeamActivity
import device.WeChat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeamLoginTest : AppJob() {
    /** E1: signing in with WeChat from the intro leads the owner of a team to My team, named as the server has it. */
    @Test
    fun weChatSignInLeadsToMyTeam() {
        team(WeChat.account).put("name", "Site crew")
        val next = signIn()
        assertEquals(MyTeamActivity::class.java.name, next.component!!.className)
        val myTeam = open(MyTeamActivity::class.java, next)
        assertEquals("Site crew", myTeam.findViewById<TextView>(R.id.tv_team_name).text.toString())
    }
}
