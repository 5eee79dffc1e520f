/*
 * Builds a ViewPager2 around a three-item BannerAdapter, then attaches a BannerDriver and a
 * BannerIndicator to it. The test checks the looping behaviour: one dot per real item, a starting
 * index of 3 and an automatic step to 4 after three seconds of looper time. A click on the third
 * dot then moves the pager to index 5.
 */
package com.lib.banner

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lib.banner.indictor.BannerIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BannerDriverTest {
    /**
     * Three real items, each an empty full-size View; bindItem does nothing because only page
     * indexes are checked.
     */
    private class Pages(private val count: Int) : BannerAdapter<RecyclerView.ViewHolder>() {
        override fun getRealCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }
        ) {}
        override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    @Test
    fun theBannerLoopsOverItsItemsAndTheDotsFollowAndMoveIt() {
        val context = RuntimeEnvironment.getApplication()
        val pager = ViewPager2(context).apply { adapter = Pages(3) }
        val dots = BannerIndicator(context)
        BannerDriver(pager).run {
            attach()
            attachIndicator(dots)
        }
        assertEquals(3, dots.childCount)
        // the banner starts on the first item of its second copy
        assertEquals(3, pager.currentItem)
        // Advances the main looper's clock by 3000 ms, which is enough for the driver's automatic
        // scroll to move one page from 3 to 4.
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(4, pager.currentItem)

        dots.getChildAt(2).performClick()
        // From index 4, which is real item 1, tapping dot 2 lands on real item 2 of the same copy:
        // 3 + 2 = 5.
        assertEquals(5, pager.currentItem)
        // The indicator's own pager reference reports the real index 2, not the looped index 5.
        assertEquals(2, dots.pager!!.currentItem)
    }
}
