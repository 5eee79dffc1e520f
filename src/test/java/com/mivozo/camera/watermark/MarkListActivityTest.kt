/*
 * Opens MarkListActivity, lays out its template list and taps the row at position 3. The screen
 * must then finish with RESULT_OK, returning that position as watermark_type.
 */
package com.mivozo.camera.watermark

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarkListActivityTest {
    @Test
    fun choosingATemplateReturnsItsTypeAndCloses() {
        val screen = Robolectric.buildActivity(MarkListActivity::class.java).setup().get()
        val list = screen.binding.recyclerView
        // measure(0, 0) passes UNSPECIFIED for both sides; the tall layout then makes the list
        // bind row 3.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // The list offers eleven templates.
        assertEquals(11, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The returned type equals the tapped position, 3; -1 would mean the extra is missing.
        assertEquals(3, shadowOf(screen).resultIntent.getIntExtra("watermark_type", -1))
    }
}
