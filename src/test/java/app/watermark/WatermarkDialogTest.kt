/*
 * Opens the watermark edit list with a time row and a location row, then pushes a new location in
 * from outside through updateItem. It checks that only that row changes its text, modified flag
 * and visibility, and that the change callback receives the very list passed in.
 */
package app.watermark

import com.mivozo.camera.team.TeamSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import watermark.PropertyType

@RunWith(RobolectricTestRunner::class)
class WatermarkDialogTest {
    @Test
    fun aFieldFromElsewhereUpdatesItsRowAndTheWholeListIsReported() {
        val activity = Robolectric.buildActivity(TeamSetting::class.java).setup().get()
        val dialog = WatermarkDialog(activity, null)
        val rows = arrayListOf(
            EditItem(PropertyType.Time, true, "2026/12/14", false, false, null),
            EditItem(PropertyType.Location, true, "Address：Old Road", true, false, null)
        )
        var reported: List<EditItem>? = null
        dialog.showList(rows, { _, _, _ -> }, { reported = it })

        dialog.updateItem(PropertyType.Location, "Address：Harbour Road", false)

        assertEquals("Address：Harbour Road", rows[1].text)
        assertTrue(rows[1].modified)
        assertFalse(rows[1].show)
        assertFalse(rows[0].modified)
        // The same instance, not a copy.
        assertSame(rows, reported)
    }
}
