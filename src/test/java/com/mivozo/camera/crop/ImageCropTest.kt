/*
 * Drives ImageCropActivity from a picked image to the watermark page. A blank 400 x 300 PNG is
 * written to the cache and passed in by file Uri. The crop view is given a fixed size, and Done
 * must start WatermarkSaveActivity with a saved file whose pixel size matches the crop frame. The
 * idle helper mixes looper idling with real sleeps, so work finishing on other threads can post
 * back in time.
 */
package com.mivozo.camera.crop

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import com.mivozo.camera.watermark.WatermarkSaveActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageCropTest {
    /**
     * Fifty rounds of idling plus 20 ms sleeps, about a second in all.
     */
    private fun idle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** Done cuts the picked image to the crop frame and hands it to the watermark page. */
    @Test
    fun cropsThePickedImageToTheFrameAndOpensTheWatermarkPage() {
        val app = RuntimeEnvironment.getApplication()
        val picked = File(app.cacheDir, "picked.png")
        // Only the image's 400 x 300 size matters; its pixels are never checked.
        picked.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, ImageCropActivity::class.java).putExtra("extra_uri", Uri.fromFile(picked))
        val page = Robolectric.buildActivity(ImageCropActivity::class.java, intent).setup().get()
        val view = page.binding.cropView.cropImageView
        // The frame size used in the final check follows from this 1000 x 800 layout.
        view.layout(0, 0, 1000, 800)
        idle()

        // Done, with the box "Original" unticked
        page.binding.titleText.performClick()
        idle()

        // If Done started nothing, this is null and the next line fails.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(WatermarkSaveActivity::class.java.name, next.component!!.className)
        // inJustDecodeBounds reads only the saved file's width and height. Traced through: 920 /
        // 2.4 = 383.3, cut to 383, and 720 / 2.4 = 300.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(next.getParcelableExtra<Uri>("extra_image")!!.path, bounds)
        // the 400 x 300 image is scaled to cover the 920 x 720 frame (x 2.4), so the frame holds 383 x 300 of it
        assertEquals(383 to 300, bounds.outWidth to bounds.outHeight)
    }
}
