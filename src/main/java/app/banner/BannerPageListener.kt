/*
 * Stops a banner's auto-play while the user drags the pager and restarts it once scrolling
 * settles. It also keeps the banner's current position and its highlighted indicator dot matched
 * to the selected page.
 */
package app.banner

import androidx.viewpager.widget.ViewPager
import com.global.pay.ui.view.BannerView

class BannerPageListener(private val banner: BannerView) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> {
                banner.isTouching = true
                banner.removeCallbacks(banner.autoPlayTask)
            }
            ViewPager.SCROLL_STATE_IDLE -> {
                // Only an idle state that follows a drag posts the task again, so an idle after a
                // non-drag scroll leaves the existing schedule alone.
                if (banner.isTouching) {
                    banner.postDelayed(
                        banner.autoPlayTask,
                        banner.playInterval.toLong()
                    )
                    banner.isTouching = false
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        banner.currentPosition = position
        banner.indicator?.isSelected = false
        // Looks up the dot by the page index, so the container's children must line up with the
        // pages.
        banner.indicator = banner.binding.container.getChildAt(position)
        banner.indicator?.isSelected = true
    }
}
