package com.mivozo.camera.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.mivozo.camera.App
import com.melody.opengl.camerax.GLCameraView
import errors.ErrorReporter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Binds CameraX to the hosting lifecycle and drives the GL preview of
 * [com.melody.opengl.camerax.GLCameraView].
 */
@SuppressLint("RestrictedApi")
class CameraController(
    val lifecycleContext: Context,
    val cameraView: GLCameraView
) {

    private var cameraProvider: ProcessCameraProvider? = null
    var camera: Camera? = null
        private set

    private var cameraSelector: CameraSelector? = null

    var lensFacing: Int = 0
        private set

    private var imageFormat: Int = 0

    private var displayRotation: Int = 0

    private var reservedValue: Int = 0

    var torchEnabled: Boolean = false

    /**
     * Set while switching cameras; cleared once the view reports the switch as done.
     */
    var isSwitching: Boolean = false

    private var wasStopped = false
    private var pendingResume = false

    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Folder in the external cache dir, or the internal files dir when that is unavailable. */
    val outputDirectory: File by lazy {
        val context = App.application
        val dir = context.externalCacheDir?.let {
            File(it, context.resources.getString(2131951733)).apply { mkdirs() }
        }
        // Falls back to filesDir when the external cache is missing or the folder could not be
        // created.
        if (dir == null || !dir.exists()) context.filesDir else dir
    }

    /**
     * Zoom range of the bound camera.
     */
    var minZoomRatio: Float = 1f
        private set
    var maxZoomRatio: Float = 1f
        private set

    private var preview: Preview? = null


    init {
        // Bind once the view processes its message queue.
        cameraView.post {
            // The provider, the back camera and the preview into the view; then bind.
            val future = ProcessCameraProvider.getInstance(lifecycleContext)
            future.addListener({
                cameraProvider = runCatching { future.get() }.getOrNull()
                lensFacing = CameraSelector.LENS_FACING_BACK
                cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
                preview = Preview.Builder().build().also { it.setSurfaceProvider(cameraView.surfaceProvider) }
                rebindCamera()
                onBound?.invoke()
            }, ContextCompat.getMainExecutor(lifecycleContext))
        }
    }

    /** Runs once the first camera is bound (the selfie mode switches to the front camera there). */
    var onBound: (() -> Unit)? = null

    /** Whether a recording runs. */
    fun isRecording(): Boolean = cameraView.recorder.recording

    /** Whether the GL render thread is running. */
    fun isCameraAvailable(): Boolean = cameraView.renderer.renderThread?.isRunning() ?: false

    /** (Re)bind camera after view or selector changes. */
    fun rebindCamera() {
        try {
            // Unbinding first frees the use cases from the previous selector, so rebinding with a
            // new lens does not fail on an already bound use case.
            cameraProvider?.unbindAll()
        } catch (th: Exception) {
            ErrorReporter.report(RuntimeException("unbindCamera exception"))
        }

        val lifecycleOwner = lifecycleContext as LifecycleOwner
        try {
            // cameraSelector must be set before this runs; while it is null the !! throws, the
            // exception is reported and camera keeps its previous value.
            camera = cameraProvider?.bindToLifecycle(
                lifecycleOwner,
                cameraSelector!!,
                preview
            )

            // Watch camera state; once OPEN, hand the lens to the view, which clears the switch flag when done.
            camera?.cameraInfo?.cameraState?.observe(lifecycleOwner) { state ->
                if (state.type == CameraState.Type.OPEN) {
                    val selectedLens = lensFacing
                    cameraView.requestLensFacing(selectedLens, SwitchFlagResetter(this@CameraController))
                }
            }

            // Pause and resume GL rendering with the lifecycle.
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    // The torch goes off whenever the lifecycle stops, so the stored flag is reset
                    // to match.
                    torchEnabled = false
                    // wasStopped keeps a repeated onStop from posting the render message twice;
                    // without a running render thread nothing is paused and onStart has nothing to
                    // resume.
                    if (isCameraAvailable() && !wasStopped) {
                        wasStopped = true
                        pendingResume = true
                        val renderer = cameraView.renderer
                        // Drop queued render messages and post message 6 to the render thread.
                        renderer.renderThread?.handler?.let { handler ->
                            handler.removeCallbacksAndMessages(null)
                            handler.sendMessage(handler.obtainMessage(6))
                        }
                        // Only state 1 is moved to 5; onStart turns 5 into 4, so a renderer
                        // stopped in any other state is left alone on resume.
                        if (renderer.renderState == 1) {
                            renderer.renderState = 5
                        }
                    }
                }

                override fun onStart(owner: LifecycleOwner) {
                    // Re-apply the current zoom ratio.
                    setZoomRatio(zoomRatio, null)
                    // Resumes only after a matching onStop that actually paused the renderer.
                    if (isCameraAvailable() && wasStopped && pendingResume) {
                        wasStopped = false
                        pendingResume = false
                        val renderer = cameraView.renderer
                        if (renderer.renderState == 5) {
                            renderer.renderState = 4
                        }
                    }
                }
            })

            // Read the zoom range of the bound camera.
            val zoomState = camera?.cameraInfo?.zoomState?.value
            // With no zoom state yet, both bounds fall back to 1, so setZoomRatio clamps every
            // ratio to 1 until the next rebind.
            minZoomRatio = zoomState?.minZoomRatio ?: 1f
            maxZoomRatio = zoomState?.maxZoomRatio ?: 1f
            torchEnabled = false

        } catch (throwable: Exception) {
            ErrorReporter.report(
                RuntimeException("bindToLifecycle exception: ${throwable.message}")
            )
        }
    }

    /** Add a bitmap overlay filter to the GL pipeline. */
    fun setOverlayBitmap(bitmap: Bitmap) {
        cameraView.setOverlayImage(bitmap)
    }

    /** Toggle between front and back cameras. */
    fun switchCamera(completion: (torchOn: Boolean, torchSupported: Boolean) -> Unit) {
        // A second switch before the view calls back through SwitchFlagResetter is ignored.
        if (isSwitching) return

        try {
            isSwitching = true
            // Any value other than back, including the initial 0, switches to back.
            lensFacing =
                if (lensFacing == CameraSelector.LENS_FACING_BACK)
                    CameraSelector.LENS_FACING_FRONT
                else
                    CameraSelector.LENS_FACING_BACK

            cameraSelector = CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build()

            rebindCamera()

            // rebindCamera has just reset torchEnabled, so the completion always reports the torch
            // as off.
            val torchOn = torchEnabled
            val unit = camera?.cameraInfo?.hasFlashUnit() ?: false
            completion(torchOn, unit)

        } catch (th: Exception) {
            ErrorReporter.report(
                RuntimeException("switchCamera exception")
            )
        }
    }

    var zoomRatio: Float = 1f
        private set

    /** Clamp and apply zoom ratio to CameraX control layer. */
    fun setZoomRatio(ratio: Float, listener: ((Float) -> Unit)?) {
        // coerceIn throws if min exceeds max; with the default bounds of 1 and 1, a ratio of 2.5
        // becomes 1.
        val clamped = ratio.coerceIn(minZoomRatio, maxZoomRatio)
        camera?.cameraControl?.setZoomRatio(clamped)
        zoomRatio = clamped
        listener?.invoke(clamped)
    }

    companion object {
        /** A file in [baseFolder] named after the current time, ending in [extension]. */
        @JvmStatic
        fun createFile(baseFolder: File, extension: String): File =
            File(
                baseFolder,
                SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                    .format(System.currentTimeMillis()) + extension
            )
    }

}
