/*
 * Drives the account cancel through the settings page against the in-process server. It seeds a
 * logged-in user and refreshes it locally, then taps the cancel row on a recreated page and
 * confirms the dialog. Finally it checks the success toast, the single cancel request and the
 * server-side user records.
 */
package app.account.ui

import android.view.View
import app.account.ui.R as AccountR
import com.mivozo.camera.AppJob
import com.mivozo.camera.R
import com.mivozo.camera.settings.SettingsActivity
import com.tools.pay.PaySdk
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pay.PayHelper
import pay.refreshUser

/** The account cancel from the settings page, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AppJob() {
    /** Cancelling the account from the settings cancels it on the server, also from a recreated settings page. */
    @Test
    fun cancellingTheAccountCancelsItOnTheServer() {
        // Gives the server record for this device's token a third-party user id; the final check
        // expects that no record keeps one.
        server.pay.users[PaySdk.getDeviceToken()]!!.put("paymentThirdPlatformUserId", "phone_13800000000")
        var refreshed = false
        // refreshUser suspends, so it runs in a coroutine while await spins until the flag is set.
        MainScope().launch { PayHelper.refreshUser(); refreshed = true }
        await { refreshed }
        // a settings page that is recreated (a rotation) keeps its list
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().recreate().get()
        tapRow(settings.window.decorView, settings.getString(R.string.l_o))
        // Confirms the latest dialog, the one opened by tapping the row.
        ShadowDialog.getLatestDialog().findViewById<View>(com.common.pay.R.id.confirm_ok_btn).performClick()
        await { ShadowToast.shownToastCount() > 0 }
        assertEquals(settings.getString(AccountR.string.account_clear_success), ShadowToast.getTextOfLatestToast())
        // Exactly one cancel call must have reached the server, even though the page was
        // recreated.
        assertEquals(1, server.received("/api/v1/user/cancel").size)
        // the cancelled user is gone; the device starts over as a new, logged-out user
        assertTrue(server.pay.users.values.none { it.has("paymentThirdPlatformUserId") })
    }
}
