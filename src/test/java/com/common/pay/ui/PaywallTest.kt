package com.common.pay.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.prefs2.PrefsStore
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.common.pay.R
import com.mivozo.camera.AppInitializer
import com.tools.pay.PaySdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val server = ReplacementServer.start()

    @After
    fun stop() = server.stop()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** C: the VIP page lists the server's products for its channel; a renewing one needs its terms accepted, then a login. */
    @Test
    fun listsTheProductsThenAsksForTheTermsAndALoginBeforePaying() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PrefsStore.factory.getInstance(app)
        prefs.putBoolean(prefs.launchDialogKey, true)
        AppConfig.serverUrl = server.url()
        AppInitializer.instance.initSdks()
        await { PaySdk.userFlow.value != null }

        val intent = Intent(app, SubMultiProductsActivity::class.java).putExtra("extra_source", "home")
        val page = Robolectric.buildActivity(SubMultiProductsActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.sub_recyclerView)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // the Alipay products (monthly, lifetime); the monthly one, first, is picked
        assertEquals(2, list.adapter!!.itemCount)

        page.findViewById<View>(R.id.sub_bt_pay).performClick()
        await { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        await { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(PlNoteLoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
