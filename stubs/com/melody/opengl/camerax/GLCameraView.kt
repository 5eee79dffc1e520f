/*
 * Setting recorder.capturing posts one capture to the main thread, and recording ticks
 * durationText there once a second until it is cleared. Both hand onCaptured the file's Uri, but
 * only when outputPath is set. Setting recording to the value it already has does nothing.
 */
package com.melody.opengl.camerax

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.FileOutputStream

/**
 * Stand-in for the GL camera library's preview (a renderer that is not served): CameraX shows the preview in a plain
 * PreviewView, with no GL filters or overlay drawing (the chosen filter is only kept). A photo is the preview's current picture written as JPEG to
 * the recorder's output path; a recording only counts its duration and leaves an empty file, as no encoder runs; time paused by the host is not counted.
 */
class GLCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val previewView = PreviewView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private val main = Handler(Looper.getMainLooper())

    /** Where CameraX draws the preview. */
    val surfaceProvider: Preview.SurfaceProvider get() = previewView.surfaceProvider

    val renderer = Renderer()
    val recorder = Recorder()

    /** The render thread's state: 1 running, 4 resumed, 5 paused by the host. */
    class Renderer {
        var renderState = 1
        val renderThread: RenderThread? = RenderThread()
    }

    class RenderThread {
        val handler: Handler? = Handler(Looper.getMainLooper())
        fun isRunning() = true
    }

    inner class Recorder {
        var outputPath: String? = null
        var onCaptured: ((Uri) -> Unit)? = null
        val durationText = MutableLiveData("00:00")
        private var seconds = 0
        private val tick = object : Runnable {
            override fun run() {
                // time paused by the host (renderState 5) is not counted
                if (renderer.renderState != 5) seconds++
                durationText.value = "%02d:%02d".format(seconds / 60, seconds % 60)
                main.postDelayed(this, 1000)
            }
        }

        /** Setting it takes one photo. */
        var capturing = false
            set(value) {
                field = value
                if (value) main.post { capture() }
            }

        /** Setting it starts the duration count; clearing it stops and hands on the file. */
        var recording = false
            set(value) {
                if (field == value) return
                field = value
                if (value) {
                    seconds = 0
                    main.postDelayed(tick, 1000)
                } else {
                    main.removeCallbacks(tick)
                    val file = File(outputPath ?: return).apply { createNewFile() }
                    onCaptured?.invoke(Uri.fromFile(file))
                }
            }

        private fun capture() {
            val path = outputPath
            val picture = previewView.bitmap ?: Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            if (path != null) {
                FileOutputStream(path).use { picture.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                capturing = false
                onCaptured?.invoke(Uri.fromFile(File(path)))
            } else {
                capturing = false
            }
        }
    }

    /** Called when the camera opened on [lensFacing]; the switch is done at once here. */
    fun requestLensFacing(lensFacing: Int, done: () -> Unit) = done()

    /** The filter to render, by the app's filter number; kept, but not drawn here. */
    var filter = 0

    /** The GL overlay is not drawn here. */
    fun setOverlayImage(bitmap: Bitmap) {}
}
