/*
 * Follows a paywall purchase into MainActivity. The paywall opens as if from the splash and waits
 * for its product list. The test then calls the fragment's success callback directly instead of
 * paying through the SDK. The list, the success dialog and the finish all appear after the calls
 * that cause them, so each is awaited on a condition rather than checked at once.
 */
package com.mivozo.camera.home

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.common.pay.ui.SubMultiProductsActivity
import com.common.pay.ui.SubMultiProductsFragment
import com.google.android.material.tabs.TabLayout
import com.mivozo.camera.AppJob
import com.mivozo.camera.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest : AppJob() {
    /** Once a purchase on the paywall succeeds and its notice is closed, the new VIP lands on the home screen's tabs. */
    @Test
    fun aPurchaseOnThePaywallLeadsToTheHomeScreen() {
        // The splash source is the entry this flow is tested from.
        val intent = Intent(app, SubMultiProductsActivity::class.java).putExtra("extra_source", "splash")
        val paywall = Robolectric.buildActivity(SubMultiProductsActivity::class.java, intent).setup().get()
        val list = paywall.findViewById<RecyclerView>(com.common.pay.R.id.sub_recyclerView)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // single fails if the paywall hosts no SubMultiProductsFragment, or more than one.
        val page = paywall.supportFragmentManager.fragments.filterIsInstance<SubMultiProductsFragment>().single()
        // the pay SDK reports the purchase paid
        page.onPaySuccess(page.getCurSelectedProduct()!!)
        await { page.mPaySuccessDialog?.dialog?.isShowing == true }
        // The paywall is expected to finish only after this notice is dismissed.
        page.mPaySuccessDialog!!.dismiss()
        await { paywall.isFinishing }

        // The home screen is read from the paywall's own started activities.
        val home = shadowOf(paywall).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        val tabs = Robolectric.buildActivity(MainActivity::class.java, home).setup().get().findViewById<TabLayout>(R.id.tab_layout)
        // A VIP's home screen shows two tabs.
        assertEquals(2, tabs.tabCount)
    }
}
