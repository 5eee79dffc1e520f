/*
 * Handler callback that moves the banner's ViewPager2 on by one page with a smooth scroll when
 * message 0 arrives.
 */
package com.lib.banner

import android.os.Handler
import android.os.Message

/** Auto-play: message 0 moves the banner to its next page; the page callback schedules the one after. */
class BannerHandlerCallback(
    private val driver: BannerDriver,
    private val adapter: BannerAdapter<*>
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Returning false leaves other messages, and any message while the adapter is empty, to
        // the Handler itself.
        if (msg.what != 0 || adapter.itemCount == 0) return false
        driver.mViewPager2.setCurrentItem(driver.mViewPager2.currentItem + 1, true)
        return true
    }
}
