/*
 * Puts a team owned by the WeChat account on the server, signs in, and opens the page sign-in
 * leads to. That page must be My team, showing the name set on the server. A camera built
 * afterwards must send its team icon to My team as well, so the signed-in team lasts beyond the
 * pages that set it up.
 */
package com.mivozo.camera.team

import com.mivozo.camera.AppJob
import android.view.View
import android.widget.TextView
import com.mivozo.camera.home.CameraActivity
import com.mivozo.camera.R
import com.mivozo.camera.team.mine.MyTeamActivity
import device.WeChat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeamLoginTest : AppJob() {
    /**
     * Signing in with WeChat from the intro leads the owner of a team to My team, named as the server has it;
     * from then on the camera's team entry opens My team.
     */
    @Test
    fun weChatSignInLeadsToMyTeam() {
        // The name is set only on the server, so seeing it on My team shows it was fetched from
        // there.
        team(WeChat.account).put("name", "Site crew")
        val next = signIn()
        assertEquals(MyTeamActivity::class.java.name, next.component!!.className)
        val myTeam = open(MyTeamActivity::class.java, next)
        assertEquals("Site crew", myTeam.findViewById<TextView>(R.id.tv_team_name).text.toString())
        // The camera is built after sign-in and gets no extras.
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // iv_team is the camera's team entry.
        camera.findViewById<View>(R.id.iv_team).performClick()
        assertEquals(MyTeamActivity::class.java.name, shadowOf(camera).nextStartedActivity.component!!.className)
    }
}
