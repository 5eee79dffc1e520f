/*
 * Logs the album page show event whenever this callback is invoked.
 */
package home

import analytics.Analytics

object AlbumPageTracker : () -> Unit {

    override fun invoke() {
        Analytics.trackEvent(
            "show",
            "page",
            "album_page"
        )
    }
}
