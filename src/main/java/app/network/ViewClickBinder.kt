/*
 * Click throttling goes through the setOnViewClickListener extension. ViewPager2 keeps its pages
 * in a RecyclerView as its first child, so a page that is off screen and not kept yields null.
 */
package app.network

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ext.setOnViewClickListener

/** Click and page-view helpers for screens. */
object ViewClickBinder {
    /** Clicks on [view] run [block] at most once per [interval] ms. */
    fun bindClick(interval: Long, view: View, block: (View) -> Unit) {
        view.setOnViewClickListener(interval, block)
    }

    /** The view of the page at [position], when the pager has it laid out. */
    fun findPageView(pager: ViewPager2, position: Int): View? =
        (pager.getChildAt(0) as? RecyclerView)?.layoutManager?.findViewByPosition(position)
}
