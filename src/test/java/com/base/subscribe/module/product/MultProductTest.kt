/*
 * Drives the multi-product paywall with one timed product. It waits for the list, then checks the
 * count-down and the delayed close button. Next it pays for the second card through the agreement
 * dialog, and on leaving opens the retention dialog and pays through it. Finally it marks the
 * order paid and checks that a recreated page holds a single feature fragment.
 */
package com.base.subscribe.module.product

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.subscribe.ui2.ProductListFragment
import com.base.subscribe.R
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MultProductTest : AppJob() {
    /**
     * The multi-product page lists the server's products (a timed offer's card counts down its time left) and
     * pays for the picked one once its agreement is ticked or agreed to; its close shows after a 3 s
     * count-down, and back does nothing before then; a VIP gets the feature page. Leaving shows the retention dialog
     * once: its offer (page2) is paid after the agreement step, and its close ends the page.
     */
    @Test
    fun listsTheProductsPaysForThePickThenShowsAVipTheFeaturePage() {
        // Makes the first page1 product a timed offer; with interval 1 its card counts down from
        // 01:00:00.
        server.pay.skus.getValue("page1")[0].put("extraInfo", """{"isNotTimerSku":"false","interval":"1"}""")
        val intent = Intent(app, MultProductActivity::class.java).putExtra("source", "home")
        // the loading spinner's frames move the clock on while the products load: 1 ms a frame, so that the page's
        // 3 s count-down is not spent before the test looks at it
        val frameDelay = ShadowChoreographer.getFrameDelay()
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1))
        val page = Robolectric.buildActivity(MultProductActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.product_list)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        ShadowChoreographer.setFrameDelay(frameDelay)
        val products = (list.adapter as ProductAdapter).products
        assertEquals(listOf("vip_month", "vip_year", "vip_forever"), products.map { it.sku.id })
        val timeLeft = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_count_down)
        // Allows a few seconds to have passed since the count-down began, e.g. 00:59:57.
        assertTrue(timeLeft.text.matches(Regex("00:59:5\\d|01:00:00")))
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_count_down).visibility)
        val shown = timeLeft.text.toString()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Two seconds on the main looper must change the shown time.
        assertTrue(timeLeft.text != shown)
        val close = page.findViewById<View>(R.id.close_icon)
        page.onBackPressedDispatcher.onBackPressed()
        // Before the 3 s count-down ends, back neither finishes the page nor reveals the close
        // icon.
        assertFalse(close.visibility == View.VISIBLE || page.isFinishing)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Three more seconds are enough for the close icon to show.
        assertEquals(View.VISIBLE, close.visibility)

        val fragment = page.supportFragmentManager.findFragmentById(R.id.fragment_container) as ProductListFragment
        // Picks the second card, vip_year.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.findViewById<View>(R.id.product_button).performClick()
        // No order exists before the agreement is accepted.
        assertTrue(server.pay.orders.isEmpty())
        // Agreeing in the dialog ticks the checkbox and continues to the payment that creates the
        // order.
        fragment.agreementDialog!!.binding.tvAgree.performClick()
        assertTrue(fragment.binding.checkAgreement.isChecked)
        await { server.pay.orders.isNotEmpty() }
        val order = server.pay.orders.values.single()
        assertEquals("vip_year", order.getJSONObject("sku").getString("id"))

        page.onBackPressedDispatcher.onBackPressed()
        // Back now opens the retention dialog under the tag exit; its view appears asynchronously.
        await { fragment.childFragmentManager.findFragmentByTag("exit")?.view != null }
        val retention = fragment.childFragmentManager.findFragmentByTag("exit") as VipExitDetainmentDialog
        // The dialog must load its product before its pay button can create an order.
        await { retention.productEntity != null }
        retention.binding.pay.performClick()
        retention.agreementDialog!!.binding.tvAgree.performClick()
        await { server.pay.orders.size == 2 }
        assertTrue(retention.binding.agreementCheck.isChecked)
        assertEquals(listOf("vip_year", "vip_year"), server.pay.orders.values.map { it.getJSONObject("sku").getString("id") })
        retention.binding.close.performClick()
        assertTrue(page.isFinishing)

        // Marking the first order paid and querying the user makes PaySdk report a VIP.
        server.pay.markPaid(order.getString("payOrderId"))
        runBlocking { PaySdk.queryUser() }
        assertTrue(PaySdk.isVip)
        // recreated (a rotation), the page still holds one feature page
        val vipPage = Robolectric.buildActivity(MultProductActivity::class.java, intent).setup().recreate().get()
        // Recreation restores the fragment rather than adding a second one to the container.
        assertEquals(1, vipPage.supportFragmentManager.fragments.count { it.id == R.id.fragment_container })
        assertTrue(vipPage.supportFragmentManager.findFragmentById(R.id.fragment_container) is SubFeatureFragment)
    }
}
