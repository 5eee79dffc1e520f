/*
 * Builds the MediaStore column values for registering an already written file, choosing Pictures
 * or Movies by its MIME type.
 */
package app.network

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

/** Gallery entries for the files the app records; they go under the app's own folder. */
object MediaFileUtils {
    /** The gallery folder name; the app sets its display name at start-up. */
    var appName: String = ""

    /** The values of a new, still pending gallery entry for [file], dated [timeMillis]. */
    fun buildContentValues(context: Context, file: File, timeMillis: Long): ContentValues = ContentValues().apply {
        // Unknown extensions are treated as video, e.g. clip.xyz gets video/mp4 and goes under
        // Movies.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "video/mp4"
        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
        put(MediaStore.MediaColumns.MIME_TYPE, mime)
        // MediaStore dates are in seconds, hence the division.
        put(MediaStore.MediaColumns.DATE_ADDED, timeMillis / 1000)
        put(MediaStore.MediaColumns.DATE_MODIFIED, timeMillis / 1000)
        put(MediaStore.MediaColumns.SIZE, file.length())
        if (Build.VERSION.SDK_INT >= 29) {
            val dir = if (mime.startsWith("image/")) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES
            put(MediaStore.MediaColumns.RELATIVE_PATH, "$dir/${appName.ifEmpty { context.packageName }}")
            // The entry stays hidden from other apps until the caller sets IS_PENDING back to 0
            // after copying the data.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        } else {
            // Before API 29 the row points straight at the file's own path, so no copy is needed.
            @Suppress("DEPRECATION")
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
        }
    }
}
