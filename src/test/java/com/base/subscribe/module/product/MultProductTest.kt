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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultProductTest : AppJob() {
    /** C2: the multi-product page lists the server's products and pays for the picked one; a VIP gets the feature page. */
    @Test
    fun listsTheProductsPaysForThePickThenShowsAVipTheFeaturePage() {
        val intent = Intent(app, MultProductActivity::class.java).putExtra("source", "home")
        val page = Robolectric.buildActivity(MultProductActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.product_list)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        val products = (list.adapter as ProductAdapter).products
        assertEquals(listOf("vip_month", "vip_year", "vip_forever"), products.map { it.sku.id })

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
    }
}
