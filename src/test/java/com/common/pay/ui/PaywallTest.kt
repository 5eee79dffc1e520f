/*
 * Drives the product page in Robolectric through two pay attempts on the same activity controller.
 * The first attempt captures the dialog's message, then recreates the activity and checks that the
 * newest dialog is showing with identical text before cancelling it. The second attempt works on
 * the recreated page's views, accepts a fresh dialog and expects the next started activity to be
 * the login screen.
 */
package com.common.pay.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.common.pay.R
import com.mivozo.camera.AppJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaywallTest : AppJob() {
    /**
     * C: the VIP page lists the server's products for its channel; a renewing one needs its terms accepted, then a
     * login. The terms stay, with their price, when the page is recreated (a rotation).
     */
    @Test
    fun listsTheProductsThenAsksForTheTermsAndALoginBeforePaying() {
        val intent = Intent(app, SubMultiProductsActivity::class.java).putExtra("extra_source", "home")
        // setup() takes the activity through create, start and resume, so its views exist before
        // the lookup below.
        val controller = Robolectric.buildActivity(SubMultiProductsActivity::class.java, intent).setup()
        var list = controller.get().findViewById<RecyclerView>(R.id.sub_recyclerView)
        // Products arrive asynchronously, so the adapter can still be empty right after setup.
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // the Alipay products (monthly, lifetime); the monthly one, first, is picked
        assertEquals(2, list.adapter!!.itemCount)

        controller.get().findViewById<View>(R.id.sub_bt_pay).performClick()
        await { ShadowDialog.getLatestDialog() is AlertDialog }
        // The message text is read before recreating so it can be compared with the restored
        // dialog's text.
        val terms = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message).text.toString()
        // recreate() replaces the activity instance; views found before this line belong to the
        // old one, which is why the list is looked up again further down.
        val page = controller.recreate().get()
        val restored = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(restored.isShowing)
        assertEquals(terms, restored.findViewById<TextView>(android.R.id.message).text.toString())
        restored.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        list = page.findViewById(R.id.sub_recyclerView)
        await { (list.adapter?.itemCount ?: 0) > 0 }

        page.findViewById<View>(R.id.sub_bt_pay).performClick()
        // The identity check keeps the cancelled restored dialog from satisfying the wait.
        await { ShadowDialog.getLatestDialog().let { it is AlertDialog && it !== restored && it.isShowing } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it.
        await { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(PlNoteLoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
