/*
 * Adapts a Kotlin lambda to MediaScannerConnection's listener; the scanned path is dropped and
 * only the URI is passed on.
 */
package app.network

import android.media.MediaScannerConnection
import android.net.Uri

/** Hands the gallery URI of a scanned file to [callback] (null when the scan found none). */
class MediaScanCallback(private val callback: (Uri?) -> Unit) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        callback(uri)
    }
}
