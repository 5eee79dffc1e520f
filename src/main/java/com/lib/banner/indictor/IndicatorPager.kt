/*
 * Maps a ViewPager2 over a repeating adapter onto real item positions by taking the page modulo
 * getRealCount.
 */
package com.lib.banner.indictor

import androidx.viewpager2.widget.ViewPager2
import com.lib.banner.BannerAdapter

/** The banner's pages as the dots see them: only the real items, however often the adapter repeats them. */
class IndicatorPager(private val viewPager: ViewPager2, private val adapter: BannerAdapter<*>) {

    val count: Int get() = adapter.getRealCount()

    /**
     * A zero count gives 0 rather than dividing by zero.
     */
    val currentItem: Int get() = if (count == 0) 0 else viewPager.currentItem % count

    /** Moves to real item [item] within the copy of the items that is shown now. */
    fun setCurrentItem(item: Int) {
        // Stays within the current repeat. With 3 real items at page 7 (item 1), item 2 goes to 7
        // - 1 + 2 = 8.
        viewPager.currentItem = viewPager.currentItem - currentItem + item
    }

    fun addOnPageChangeListener(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(callback)
    }
}
