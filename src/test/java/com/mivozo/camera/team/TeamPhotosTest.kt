/*
 * Seeds the server with one photo record of two images for the signed-in owner's team, then opens
 * My team and looks at that record's strip in PhotoListFragment. The list is laid out at 720 x
 * 2000 so the first row exists. The test checks that the two pages sit side by side inside the
 * strip, and that tapping the second opens ImageDisplayActivity at index 1.
 */
package com.mivozo.camera.team

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.team.ui.PhotoListFragment
import app.team.ui.PhotoRecordAdapter
import com.mivozo.camera.AppJob
import com.mivozo.camera.image.ImageDisplayActivity
import com.mivozo.camera.team.mine.MyTeamActivity
import device.WeChat
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeamPhotosTest : AppJob() {
    /** A record's photos stand whole side by side in its strip, and a tap on one opens it in the viewer. */
    @Test
    fun aRecordShowsItsPhotosSideBySideAndOpensTheTappedOne() {
        val team = team(WeChat.account)
        val photos = JSONArray().put(JSONObject().put("url", "https://photos.example/1.jpg")).put(JSONObject().put("url", "https://photos.example/2.jpg"))
        // Photos are keyed by the team's id, and each record carries a date, a time and its photo
        // list.
        server.team.photos[team.getLong("id")] = listOf(JSONObject().put("formattedDate", "2026/01/02").put("time", "09:30").put("photoList", photos))
        val myTeam = open(MyTeamActivity::class.java, signIn())
        val list = myTeam.supportFragmentManager.fragments.filterIsInstance<PhotoListFragment>().single().getBinding().recyclerView
        // Records arrive after the fragment is created, so the wait ends once the adapter has a
        // row.
        await { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2000)
        // The strip is the pager inside the first record's row.
        val strip = (list.findViewHolderForAdapterPosition(0) as PhotoRecordAdapter.RecordViewHolder).binding.pager
        assertEquals(2, strip.childCount)
        val second = strip.getChildAt(1)
        // The second page must begin at or past the first page's right edge and stay within the
        // strip's width and height, so both photos are shown whole.
        assertTrue(second.left >= strip.getChildAt(0).right && second.right <= strip.width && second.height <= strip.height)

        views(second).last().performClick()
        val viewer = shadowOf(myTeam).nextStartedActivity
        assertEquals(ImageDisplayActivity::class.java.name, viewer.component!!.className)
        // -1 is the fallback when the extra is absent, so a missing index fails as well.
        assertEquals(1, viewer.getIntExtra("index", -1))
    }
}
