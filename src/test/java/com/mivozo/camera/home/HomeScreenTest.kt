package com.mivozo.camera.home

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.prefs2.PrefsStore
import com.common.pay.ui.SubMultiProductsActivity
import com.common.pay.ui.SubMultiProductsFragment
import com.google.android.material.tabs.TabLayout
import com.mivozo.camera.AppInitializer
import com.mivozo.camera.R
import com.tools.pay.PaySdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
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

    /** A2: once a purchase on the paywall succeeds and its notice is closed, the new VIP lands on the home screen's tabs. */
    @Test
    fun aPurchaseOnThePaywallLeadsToTheHomeScreen() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PrefsStore.factory.getInstance(app)
        prefs.putBoolean(prefs.launchDialogKey, true)
        AppConfig.serverUrl = server.url()
        AppInitializer.instance.initSdks()
        await { PaySdk.userFlow.value != null }

        val intent = Intent(app, SubMultiProductsActivity::class.java).putExtra("extra_source", "splash")
        val paywall = Robolectric.buildActivity(SubMultiProductsActivity::class.java, intent).setup().get()
        val list = paywall.findViewById<RecyclerView>(com.common.pay.R.id.sub_recyclerView)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        val page = paywall.supportFragmentManager.fragments.filterIsInstance<SubMultiProductsFragment>().single()
        // the pay SDK reports the purchase paid
        page.onPaySuccess(page.getCurSelectedProduct()!!)
        await { page.mPaySuccessDialog?.dialog?.isShowing == true }
        page.mPaySuccessDialog!!.dismiss()
        await { paywall.isFinishing }

        val home = shadowOf(paywall).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        val tabs = Robolectric.buildActivity(MainActivity::class.java, home).setup().get().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(2, tabs.tabCount)
    }
}
