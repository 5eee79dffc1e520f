/*
 * Serves a fixed list of fragments to a ViewPager2, one page each, in list order.
 */
package subscribe.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of fixed fragments, in order. */
class ProductPagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount() = fragments.size

    /**
     * Returns the very instance stored at that position.
     */
    override fun createFragment(position: Int) = fragments[position]
}
