/*
 * One-method receiver; MediaLoader always passes a list, possibly empty, and never null.
 */
package app.media

import app.media.model.MediaItem

/** Receives the pictures a MediaLoader read. */
interface MediaResultCallback {
    fun onResult(result: ArrayList<MediaItem>?)
}
