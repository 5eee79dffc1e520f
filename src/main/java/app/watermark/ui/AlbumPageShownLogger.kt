/*
 * Logs an album page show event each time it is invoked.
 */
package app.watermark.ui

import analytics.Analytics

internal object AlbumPageShownLogger : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("show", "page", "album_page")
    }
}
