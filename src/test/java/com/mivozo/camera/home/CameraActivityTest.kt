/*
 * Exercises CameraActivity through its own views in four ways: editing the watermark's name
 * through TextEditActivity, picking from the filter strip, choosing the lens for the selfie mode,
 * and running the recording timer. JUnit builds a new instance of the class for each test, so the
 * camera field gives every test a fresh activity. Robolectric does not carry a result between two
 * separately built activities, so editName hands the editor's result back by hand. The recording
 * test moves the looper clock forward so the timer ticks without real waiting.
 */
package com.mivozo.camera.home

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.CameraSelector
import app.filter.FilterType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melody.opengl.camerax.GLCameraView
import com.mivozo.camera.R
import home.CameraMode
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    /**
     * Set up to the resumed state when the test instance is created.
     */
    private val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the view and then all its descendants, depth first; this reaches views that have no
     * direct binding.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * The remark line is found by id anywhere inside the watermark; single() fails if the
     * watermark shows it zero times or more than once.
     */
    private fun remark() = views(camera.binding.watermarkSuit).filterIsInstance<TextView>().single { it.id == R.id.tv_remark }.text.toString()

    /** Taps the watermark, then in its sheet opens the name row in the text editor, saves [name] there and closes the sheet with [close]. */
    private fun editName(name: String, close: Int) {
        // The touch events go to the view wrapped by the watermark holder.
        val watermark = camera.binding.watermarkSuit.binding.watermarkForeground.watermarkView!!.view
        val time = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point and time make a tap, which opens the edit sheet.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) watermark.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 1f, 1f, 0))
        idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The click goes to the parent of the label that starts with Name, which is the row
        // itself.
        views(sheet.window!!.decorView).filterIsInstance<TextView>().single { it.text.startsWith("Name") }.let { (it.parent as View).performClick() }
        // The request is kept so that the editor's result can be returned against the same intent.
        val started = shadowOf(camera).nextStartedActivityForResult
        // Built from that intent, the editor gets the same extras the camera sent.
        val editor = Robolectric.buildActivity(TextEditActivity::class.java, started.intent).setup().get()
        editor.binding.inputField.setText(name)
        // title_bar_btn on the editor's toolbar is the save action that sets its result.
        editor.binding.toolbar.findViewById<View>(com.product.base.R.id.title_bar_btn).performClick()
        // Hands the editor's result code and data to the camera by hand, as the two activities are
        // not linked.
        shadowOf(camera).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        // The close argument decides whether the sheet keeps the edit or drops it.
        sheet.findViewById<View>(close)!!.performClick()
        idle()
    }

    /** A name saved in the text editor and confirmed with OK stays on the watermark; one closed with × does not. */
    @Test
    fun anEditConfirmedWithOkStaysAndOneClosedWithCrossDoesNot() {
        editName("Alice", R.id.edit_save_btn)
        // Label and value are joined by a full-width colon, so the expected text must use that
        // same character.
        assertEquals("Name：Alice", remark())
        editName("Bob", R.id.btn_close)
        assertEquals("Name：Alice", remark())
    }

    /** A filter picked in the strip reaches the camera view. */
    @Test
    fun aPickedFilterReachesTheCameraView() {
        // Tapping the filter button shows the strip.
        camera.binding.filterButton.performClick()
        val strip = camera.binding.filterSelector
        // The strip gets an exact width of 1080 and a free height, so its items are laid out and
        // can be found by their text.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        strip.layout(0, 0, 1080, strip.measuredHeight)
        // single fails if Sunset is missing or listed twice.
        val sunset = views(strip).filterIsInstance<TextView>().single { it.text == "Sunset" }
        (sunset.parent as View).performClick()
        // The camera view keeps the filter as an ordinal, so it is compared with SUNSET's ordinal.
        assertEquals(FilterType.SUNSET.ordinal, (camera.binding.watermarkSuit.backgroundLayout as GLCameraView).filter)
    }

    /** The selfie entry's camera switches to the front lens once the camera is bound. */
    @Test
    fun theSelfieModeOpensOnTheFrontCamera() {
        // camera serves only as the Context for this intent; the mode extra selects the selfie
        // entry.
        val intent = Intent(camera, CameraActivity::class.java).putExtra("mode", CameraMode.SELFIE)
        val selfie = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        // the plain camera, bound on the same provider, is on the back lens by then
        val end = System.currentTimeMillis() + 10_000
        // Binding does not finish at once, so this loop polls the plain camera for up to ten
        // seconds, idling and sleeping 20 ms each round; the selfie camera is read after the same
        // wait.
        while (camera.cameraXController.lensFacing != CameraSelector.LENS_FACING_BACK && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        // One last idle runs anything posted during the final round.
        idle()
        assertEquals(CameraSelector.LENS_FACING_BACK, camera.cameraXController.lensFacing)
        assertEquals(CameraSelector.LENS_FACING_FRONT, selfie.cameraXController.lensFacing)
    }

    /** A recording's time counts while it runs and stands still while it is paused, also after a stop while paused. */
    @Test
    fun aRecordingDoesNotCountWhilePaused() {
        // Camera and audio permissions are granted before the first tap.
        shadowOf(camera.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val panel = camera.binding.recordOptions.binding
        // taps more than a second apart, as the shutter ignores quicker ones
        fun tap(view: View) = view.performClick().also { idle(); Thread.sleep(1100) }
        // Advances the main looper's clock, so delayed timer callbacks run at once.
        fun run(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        // The timer reads in mm:ss form, as the 00:00 check below shows.
        fun time() = camera.binding.timerText.text.toString()
        // The first shutter tap starts a recording.
        tap(panel.ivShutter)
        run(3)
        // Pause; the time read now must stay the same over the next three seconds.
        tap(panel.ivPause)
        val paused = time()
        run(3)
        assertEquals(paused, time())
        // Resume; two seconds later the time must differ from the paused one.
        tap(panel.ivPause)
        run(2)
        assertNotEquals(paused, time())
        // Pause, stop while paused, then start a new recording, which must count again.
        tap(panel.ivPause)
        tap(panel.ivShutter)
        tap(panel.ivShutter)
        run(3)
        assertNotEquals("00:00", time())
        tap(panel.ivPause)
        // While paused, the pause button's label is the resume string.
        assertEquals(camera.getString(R.string.record_resume), panel.tvPause.text.toString())
        val held = time()
        run(3)
        assertEquals(held, time())
    }
}
