/*
 * Puts a team owned by the WeChat account on the test server and signs in. It then backdates the
 * team's vipExpire by one minute, so that My team opens on an expired team. The test expects the
 * stored team info to be cleared and exactly one page started: the intro.
 */
package com.mivozo.camera.team

import com.mivozo.camera.AppJob
import app.team.TeamUtils
import com.mivozo.camera.team.mine.MyTeamActivity
import device.WeChat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeamExpiredTest : AppJob() {
    /** A team that can no longer be used (403) is cleared, My team closes and the intro opens once. */
    @Test
    fun anExpiredTeamIsClearedAndLeadsBackToTheIntro() {
        // The team record is kept, so it can be changed after sign-in.
        val team = team(WeChat.account)
        val next = signIn()
        // the team's time runs out while the app still has it stored
        team.put("vipExpire", System.currentTimeMillis() - 60_000)
        // My team is opened with the intent that sign-in led to.
        val myTeam = open(MyTeamActivity::class.java, next)
        await { myTeam.isFinishing }
        assertNull(TeamUtils.currentTeamUser()?.teamInfo)
        // Takes every activity started on the application, so a second intro or any other page
        // makes the list differ.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(TeamIntroActivity::class.java.name), started)
    }
}
