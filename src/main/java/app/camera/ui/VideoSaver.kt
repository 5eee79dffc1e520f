/*
 * Copies a recorded video into the shared media library and reports the resulting Uri, or null, to
 * the handler. Below API 29 it copies the bytes into an app-named DCIM folder and lets the media
 * scanner's callback deliver the Uri. From API 29 it inserts a MediaStore video row, streams the
 * file into it, clears is_pending and broadcasts a scan request. A null path does nothing and
 * calls no callback.
 */
package app.camera.ui

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.network.MediaFileUtils
import app.network.MediaScanCallback
import com.mivozo.camera.camera.CameraController
import com.mivozo.camera.home.UriSelectedHandler
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files

class VideoSaver(
    private val controller: CameraController,
    private val onSaved: UriSelectedHandler
) : Function1<String?, Unit?> by { videoFile ->
    videoFile?.let { path ->
        val context = controller.lifecycleContext
        // Both branches report through this adapter, with null meaning the save failed.
        val callback = UriCallbackAdapter(onSaved)
        if (android.os.Build.VERSION.SDK_INT < 29) {
            val mediaScanCallback = MediaScanCallback(callback)
            val sourceFile = File(path)
            val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val outputDir = File(dcimDir, MediaFileUtils.appName).apply { mkdirs() }
            val outputFile = File(outputDir, sourceFile.name)
            var inputStream: FileInputStream? = null
            var outputStream: BufferedOutputStream? = null
            try {
                inputStream = FileInputStream(sourceFile)
                outputStream = BufferedOutputStream(FileOutputStream(outputFile))
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // Each read fills at most 1024 bytes, and the loop ends when read returns -1 at
                // the end of the file.
                while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                // On success the callback fires when the scan completes; a failed copy calls it
                // with null.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(outputFile.absolutePath),
                    arrayOf("video/*"),
                    mediaScanCallback
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // On a failed open or copy, no scan runs and the handler gets null.
                callback(null)
            } finally {
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            var savedUri: Uri? = null
            try {
                val resolver = context.contentResolver
                val file = File(path)
                val contentValues = MediaFileUtils.buildContentValues(
                    context,
                    file,
                    System.currentTimeMillis()
                )
                val collectionUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                // The bytes are written into the new row only when the app also targets API 29 or
                // later; otherwise the row is still published.
                if (android.os.Build.VERSION.SDK_INT >= 29 &&
                    context.applicationInfo.targetSdkVersion >= 29
                ) {
                    // A null from insert makes this throw, which the catch below turns into a null
                    // result.
                    val outputStream = resolver.openOutputStream(collectionUri!!)
                    Files.copy(file.toPath(), outputStream)
                    outputStream!!.close()
                }
                // The values are cleared first, so the update changes only the is_pending column
                // and makes the entry visible.
                contentValues.clear()
                contentValues.put("is_pending", 0)
                context.contentResolver.update(collectionUri!!, contentValues, null, null)
                context.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", collectionUri))
                // Assigned only after every step succeeds, so any exception leaves savedUri null.
                savedUri = collectionUri
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // In this branch the handler is called exactly once, whether the save worked or not.
            callback(savedUri)
        }
    }
}
