/*
 * Starts SingleProductActivity with a "source" extra and picks out its one SingleProductFragment.
 * It then polls through AppJob.await until the fragment holds a productEntity and its
 * loadingDialog has closed. Only then does it read the SKU id and the two texts the fragment's
 * binding shows.
 */
package com.base.subscribe.module.product

import android.content.Intent
import app.subscribe.ui2.SingleProductFragment
import com.mivozo.camera.AppJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleProductTest : AppJob() {
    /** The single-product page loads its product (page4) behind the loading and shows its price and the renewal link. */
    @Test
    fun showsTheProductsPriceAndTheRenewalAgreement() {
        val intent = Intent(app, SingleProductActivity::class.java).putExtra("source", "home")
        val page = Robolectric.buildActivity(SingleProductActivity::class.java, intent).setup().get()
        // single() throws unless exactly one SingleProductFragment is attached, so the activity
        // must have added it by the end of setup().
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<SingleProductFragment>().single()
        // await gives up silently after ten seconds; if the product never arrives, the !! below
        // ends the test with a NullPointerException rather than an assertion message.
        await { fragment.productEntity != null && !fragment.loadingDialog.isShowing }
        assertEquals("vip_month", fragment.productEntity!!.sku.id)
        assertEquals("¥18/month", fragment.binding!!.titleText.text.toString())
        assertEquals("《Automatic Renewal Agreement》", fragment.binding!!.secondaryText.text.toString())
    }
}
