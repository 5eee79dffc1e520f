package com.base.subscribe.module.product

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.prefs2.PrefsStore
import app.subscribe.ui2.ProductListFragment
import com.base.subscribe.R
import com.mivozo.camera.AppInitializer
import com.tools.pay.PaySdk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class MultProductTest {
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

    /** C2: the multi-product page lists the server's products and pays for the picked one; a VIP gets the feature page. */
    @Test
    fun listsTheProductsPaysForThePickThenShowsAVipTheFeaturePage() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PrefsStore.factory.getInstance(app)
        prefs.putBoolean(prefs.launchDialogKey, true)
        AppConfig.serverUrl = server.url()
        AppInitializer.instance.initSdks()
        await { PaySdk.userFlow.value != null }

        val intent = Intent(app, MultProductActivity::class.java).putExtra("source", "home")
        val page = Robolectric.buildActivity(MultProductActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.product_list)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        val products = (list.adapter as com.base.subscribe.module.product.adapter.ProductAdapter).products
        assertEquals(listOf("vip_month", "vip_year", "vip_forever"), products.map { it.sku.id })

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.findViewById<android.view.View>(R.id.product_button).performClick()
        await { server.pay.orders.isNotEmpty() }
        val order = server.pay.orders.values.single()
        assertEquals("vip_year", order.getJSONObject("sku").getString("id"))

        server.pay.markPaid(order.getString("payOrderId"))
        runBlocking { PaySdk.queryUser() }
        assertTrue(PaySdk.isVip)
        val vipPage = Robolectric.buildActivity(MultProductActivity::class.java, intent).setup().get()
        assertTrue(vipPage.supportFragmentManager.findFragmentById(R.id.fragment_container) is SubFeatureFragment)
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.fragment_container) is ProductListFragment)
    }
}
