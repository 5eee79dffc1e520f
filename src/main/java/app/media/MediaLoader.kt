/*
 * Builds a CursorLoader over the external images table and turns the finished cursor into
 * MediaItems of URI, bucket id and bucket name. MediaLoaderCallbacks runs the loader and passes
 * its result to onLoaded.
 */
package app.media

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import app.media.model.MediaItem

/** Reads the gallery's pictures, newest first, and hands them to [callback]. */
class MediaLoader(private val context: Context, private val callback: MediaResultCallback) {

    /**
     * Only the id and bucket columns are read. The null selection takes every image, sorted by
     * DATE_ADDED descending so the newest come first.
     */
    fun createLoader(): Loader<Cursor> = CursorLoader(
        context,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        ),
        null,
        null,
        MediaStore.Images.Media.DATE_ADDED + " DESC"
    )

    /**
     * A null cursor still calls back, with an empty list.
     */
    fun onLoaded(cursor: Cursor?) {
        val items = ArrayList<MediaItem>()
        cursor?.let {
            // Column indexes are looked up once, before the loop; getColumnIndexOrThrow throws if
            // the projection lacks a column.
            val id = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val bucketId = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val bucketName = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (it.moveToNext()) {
                // Each item's URI is the images content URI with the row id appended as its last
                // path segment.
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(id))
                // Images with no bucket get empty strings instead of null. The cursor belongs to
                // the loader and is not closed here.
                items.add(MediaItem(uri, it.getString(bucketId) ?: "", it.getString(bucketName) ?: ""))
            }
        }
        callback.onResult(items)
    }
}
