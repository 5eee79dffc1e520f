package com.base.subscribe.module.product

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.subscribe.ui2.ProductListFragment
import com.base.subscribe.R
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.mivozo.camera.AppJob
import com.tools.pay.PaySdk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MultProductTest : AppJob() {
    /**
     * C2: the multi-product page lists the server's products and pays for the picked one; its close shows after a 3 s
     * count-down, and back does nothing before then and closes the page after; a VIP gets the feature page.
     */
    @Test
    fun listsTheProductsPaysForThePickThenShowsAVipTheFeaturePage() {
        val intent = Intent(app, MultProductActivity::class.java).putExtra("source", "home")
        val page = Robolectric.buildActivity(MultProductActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.product_list)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        val products = (list.adapter as ProductAdapter).products
        assertEquals(listOf("vip_month", "vip_year", "vip_forever"), products.map { it.sku.id })
        val close = page.findViewById<View>(R.id.close_icon)
        page.onBackPressedDispatcher.onBackPressed()
        assertFalse(close.visibility == View.VISIBLE || page.isFinishing)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, close.visibility)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.findViewById<View>(R.id.product_button).performClick()
        await { server.pay.orders.isNotEmpty() }
        val order = server.pay.orders.values.single()
        assertEquals("vip_year", order.getJSONObject("sku").getString("id"))

        server.pay.markPaid(order.getString("payOrderId"))
        runBlocking { PaySdk.queryUser() }
        assertTrue(PaySdk.isVip)
        val vipPage = Robolectric.buildActivity(MultProductActivity::class.java, intent).setup().get()
        assertTrue(vipPage.supportFragmentManager.findFragmentById(R.id.fragment_container) is SubFeatureFragment)
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.fragment_container) is ProductListFragment)
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
    }
}
