/*
 * Puts one unread notice into the server's pay notices and starts from the settings screen, whose
 * logoutButton click starts the activity built here as MessageListActivity. The test waits for the
 * list's adapter to fill, lays the list out and checks the unread marker on the first row. Tapping
 * that row starts MessageDetailActivity, built from the started intent. The test then waits until
 * the server records the notice as read and compares the detail's title and text with the notice's
 * fields.
 */
package com.common.pay.push

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivozo.camera.AppJob
import com.mivozo.camera.R
import com.mivozo.camera.settings.SettingsActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageCentreTest : AppJob() {
    /** The settings' message entry lists the server's notices, unread marked; opening one shows it and marks it read. */
    @Test
    fun aNoticeOpensFromTheListAndIsMarkedRead() {
        server.pay.notices.add(JSONObject().put("id", "n1").put("title", "Welcome").put("msg", "Your first notice").put("read", 0))
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.logoutButton).performClick()
        // nextStartedActivity is the intent the settings click started; building the list from it
        // passes on whatever extras that click added.
        val centre = Robolectric.buildActivity(MessageListActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = centre.findViewById<RecyclerView>(R.id.msg_list)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView creates no child rows until it is laid out, so without these bounds
        // getChildAt(0) would return null.
        list.layout(0, 0, 360, 760)
        val row = list.getChildAt(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.msg_unread).visibility)

        row.performClick()
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, shadowOf(centre).nextStartedActivity).setup().get()
        // The read flag changes through the server asynchronously, so it is polled here; the
        // assertion at the end still checks it, because await returns without failing after ten
        // seconds.
        await { server.pay.notices[0].getInt("read") == 1 }
        assertEquals("Welcome", detail.findViewById<TextView>(R.id.msg_title).text.toString())
        assertEquals("Your first notice", detail.findViewById<TextView>(R.id.msg_text).text.toString())
        assertEquals(1, server.pay.notices[0].getInt("read"))
    }
}
