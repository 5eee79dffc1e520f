/*
 * Crops an image chosen elsewhere and passes it on to the watermark screen. onCreate sets the
 * source uri and a timestamped ".tmp" output file before super.onCreate, and initView reads both
 * lateinit fields, so it must only run after they are set. initView loads the image into the crop
 * view on the shared AsyncTask thread pool. Tapping the title either forwards the original uri or
 * snapshots the crop state and saves it with ImageSaveTask. Each path that reaches
 * WatermarkSaveActivity finishes this screen with RESULT_OK, while a failed save only shows a
 * toast.
 */
package com.mivozo.camera.crop

import analytics.Analytics
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.Toast
import base.BaseActivity
import app.ui.binding.CropBinding
import com.google.gson.internal.w_2
import com.mivozo.camera.R
import com.mivozo.camera.watermark.WatermarkSaveActivity
import cropload.CropImageLoadCallback
import cropmodel.CropTransformState
import cropmodel.SaveOptions
import cropresult.CropResultCallback
import croptask.ImageLoadTask
import croptask.ImageSaveTask
import app.crop.CropCheckListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Crops the image passed in "extra_uri" and hands the result to
 * [WatermarkSaveActivity].
 */
class ImageCropActivity : BaseActivity() {

    /**
     * Never null once onCreate has run, because a missing extra becomes Uri.EMPTY.
     */
    lateinit var fileUri: Uri
    lateinit var outputFile: File

    val binding: CropBinding by lazy {
        CropBinding.inflate(layoutInflater)
    }

    override fun inflateLayout(): View = binding.rootLayout

    override fun initView() {
        binding.toolbar.apply {
            adjustStatusBarHeight()
            setTitle(getString(R.string.cropDesc))
            setTitleColor(Color.BLACK)
            setTitleTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))
        }

        binding.checkBox.setOnCheckedChangeListener(
            CropCheckListener(this@ImageCropActivity)
        )

        binding.titleText.setOnClickListener {
            // The box is "Original" (crop_original): checked sends the original uri on unchanged;
            // unchecked saves the crop and passes it on.
            saveCroppedImage(binding.checkBox.isChecked)
        }

        val cropImageView = binding.cropView.cropImageView
        // One limit serves as both the maximum width and height passed to the loader.
        val size = cropImageView.maxBitmapSize

        ImageLoadTask(
            cropImageView.context,
            fileUri,
            Uri.fromFile(outputFile),
            size,
            size,
            CropImageLoadCallback(cropImageView)
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    fun saveCroppedImage(isNeedWm: Boolean) {
        if (isNeedWm) {
            WatermarkSaveActivity.startThis(this@ImageCropActivity, fileUri)
            setResult(RESULT_OK)
            finish()
            return
        }

        val cropImageView = binding.cropView.cropImageView
        val cropResultCallback = object : CropResultCallback {
            override fun onSuccess(resultUri: Uri) {
                WatermarkSaveActivity.startThis(this@ImageCropActivity, resultUri)
                setResult(RESULT_OK)
                finish()
            }

            // The activity stays open on failure, so the user can tap again to retry.
            override fun onError(t: Throwable) {
                Toast.makeText(
                    this@ImageCropActivity,
                    R.string.crop_fail,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        cropImageView.apply {
            // Both are Runnables posted on the view; removing them first keeps a queued update
            // from changing scale or angle while they are read below.
            removeCallbacks(this.v)
            removeCallbacks(this.w)
            setImageToWrapCropBounds(false)

            val cropRect = this.q
            val currentScale = currentScale
            val currentAngle = currentAngle
            // Captures the crop rectangle, scale and angle as they are at the moment of the tap.
            val transformState = CropTransformState(
                cropRect,
                w_2.c(this.a),
                currentScale,
                currentAngle
            )
            // The saved crop is always PNG, whatever the input format was.
            val saveOptions = SaveOptions(
                this.z,
                this.A,
                Bitmap.CompressFormat.PNG,
                imageInputPath,
                imageOutputPath,
                exifInfo
            ).also {
                it.inputUri = imageInputUri
                it.outputUri = imageOutputUri
            }
            ImageSaveTask(
                context,
                viewBitmap,
                transformState,
                saveOptions,
                cropResultCallback
            ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        fileUri = intent.getParcelableExtra<Uri>("extra_uri") ?: Uri.EMPTY
        val context = applicationContext
        val dir = File(
            externalCacheDir ?: filesDir,
            /* child = */ "wmCamera"
        )
        // A path that is missing or is a plain file gets mkdirs; if the folder still does not
        // exist afterward, the output goes to filesDir instead.
        if (!dir.exists() || dir.isFile) {
            dir.deleteOnExit()
            dir.mkdirs()
        }
        // The name has millisecond precision, for example "yyyy-MM-dd-HH-mm-ss-SSS.tmp", so two
        // taps in the same second still get different files.
        outputFile = File(
            if (!dir.exists()) context.filesDir else dir,
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                .format(System.currentTimeMillis()) + ".tmp")
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another page view.
        Analytics.track("show", "page", "crop_page")
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
