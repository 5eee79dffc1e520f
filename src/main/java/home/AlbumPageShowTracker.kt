/*
 * Reports one show event for the album page each time it is invoked.
 */
package home

import analytics.Analytics

object AlbumPageShowTracker : () -> Unit {

    override fun invoke() {
        Analytics.trackEvent(
            "show",
            "page",
            "album_page",
        )
    }
}
