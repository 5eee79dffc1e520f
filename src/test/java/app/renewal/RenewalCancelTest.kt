/*
 * Seeds an active subscription for the current user on the server and opens the renewal page. It
 * waits for the cancel button to load, then confirms the cancel dialog. The checks are that the
 * server's subscription is removed and that the button shows the close text.
 */
package app.renewal

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.base.subscribe.R
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.mivozo.camera.AppJob
import com.tools.pay.PaySdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RenewalCancelTest : AppJob() {
    /** The renewal page shows the user's auto-renewal; confirming its cancel ends it on the server. */
    @Test
    fun cancellingTheAutoRenewalEndsItOnTheServer() {
        server.pay.subscriptions[PaySdk.getUserId()!!] = JSONObject().put("renewalStatus", 1).put("subId", 1).put("payChannel", 1)
        val page = Robolectric.buildActivity(RenewalManagerActivity::class.java).setup().get()
        val cancel = page.findViewById<TextView>(R.id.renewal_cancel)
        // The label changes once the subscription has loaded, so it is awaited before clicking.
        await { cancel.text == page.getString(R.string.str_cancel_auto_renewal) }

        cancel.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the confirmed cancel, the same button switches to the close text.
        await { cancel.text == page.getString(R.string.str_close) }
        assertTrue(server.pay.subscriptions.isEmpty())
        assertEquals(page.getString(R.string.str_close), cancel.text)
    }
}
