/*
 * Writes an order with status 0 for this device's token into the server, using the vip_month SKU
 * from the page1 list, and marks it paid. It then runs PayHelper.refreshUser in a main-scope
 * coroutine and waits for that call to return before asserting isVip. Finally, clicking the
 * settings screen's vipCard must start PayVipUserInfoActivity.
 */
package com.common.pay.ui

import android.view.View
import com.mivozo.camera.AppJob
import com.mivozo.camera.R
import com.mivozo.camera.settings.SettingsActivity
import com.tools.pay.PaySdk
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pay.PayHelper
import pay.isVip
import pay.refreshUser

@RunWith(RobolectricTestRunner::class)
class VipInfoTest : AppJob() {
    /** A paid monthly order makes the user a VIP, and the settings' VIP card then opens the VIP info page. */
    @Test
    fun aPaidMonthlyOrderMakesAVipWhoseCardOpensTheVipInfoPage() {
        // first throws NoSuchElementException if the page1 list has no vip_month entry, and the !!
        // fails if page1 itself is missing.
        val monthly = server.pay.skus["page1"]!!.first { it.getString("id") == "vip_month" }
        server.pay.orders["o1"] = JSONObject().put("payOrderId", "o1").put("tk", PaySdk.getDeviceToken()).put("sku", monthly).put("status", 0)
        // the pay SDK reports the order paid
        server.pay.markPaid("o1")
        var refreshed = false
        // MainScope dispatches on the main thread, which Robolectric advances only when the main
        // looper is idled; the flag is set once refreshUser has returned, and await's idling lets
        // it get there.
        MainScope().launch { PayHelper.refreshUser(); refreshed = true }
        await { refreshed }
        assertTrue(PayHelper.isVip())
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.vipCard).performClick()
        assertEquals(PayVipUserInfoActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}
