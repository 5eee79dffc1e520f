/*
 * Draws a view into a new ARGB bitmap and rotates bitmaps with a matrix. It also writes a bitmap
 * as a JPEG into a new MediaStore image row. On API 29 and later that row gets a relative path;
 * before that, a file path in the public Pictures folder.
 */
package app.network

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import java.io.File
import java.io.FileOutputStream

/** Taking a view's picture, turning it, and saving a picture to the gallery (Pictures/<app name>). */
object BitmapUtils {
    fun captureView(view: View): Bitmap {
        // createBitmap refuses a zero size, so a view not yet laid out gives a blank 1x1 bitmap
        // instead of a crash.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        // Whole turns return the same instance, e.g. 360 or -720 degrees; any other angle makes a
        // new bitmap, and 90 swaps width and height.
        if (degrees % 360f == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Saves [bitmap] as a JPEG, hands the file name to [onFileName] and returns its gallery URI, or null when saving failed. */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, onFileName: ((String) -> Unit)?): Uri? {
        val name = "IMG_${System.currentTimeMillis()}.jpg"
        return try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            // Falls back to the package name while appName is still empty.
            val folder = MediaFileUtils.appName.ifEmpty { context.packageName }
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$folder")
            } else {
                @Suppress("DEPRECATION")
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder)
                dir.mkdirs()
                @Suppress("DEPRECATION")
                values.put(MediaStore.Images.Media.DATA, File(dir, name).absolutePath)
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            // use closes the stream; the return inside leaves the whole method with null when
            // there is no stream or compression at quality 95 fails.
            context.contentResolver.openOutputStream(uri).use { out ->
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) return null
            }
            // Reached only after a full write.
            onFileName?.invoke(name)
            uri
        } catch (e: Exception) {
            null
        }
    }
}
