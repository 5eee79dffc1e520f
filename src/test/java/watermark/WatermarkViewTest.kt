/*
 * Robolectric tests of two watermark views built for a fixed time. They check the bound text views
 * and the boolean that each update method returns, which is true only when the view changed.
 */
package watermark

import android.content.Context
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WatermarkViewTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun attendanceWatermarkShowsItsTimeAndTakesANewPlaceOnce() {
        val time = 1_700_000_000_000L
        val view = TimeLocationWatermarkView(context, time)
        // Both sides format in the default time zone, so the check holds wherever the test runs.
        assertEquals(SimpleDateFormat("HH:mm").format(time), view.binding.tvTime.text.toString())

        assertTrue(view.updatePoi("Harbour Road"))
        assertEquals("Harbour Road", view.binding.tvAddress.text.toString())
        // The place is also kept in the watermark info, as its second part.
        assertEquals("Harbour Road", view.watermarkInfo.parts[1].value)
        // the same place again changes nothing, so the suit view does not redraw
        assertFalse(view.updatePoi("Harbour Road"))
    }

    @Test
    fun labelledWatermarkKeepsThePlaceWithItsLabelAndOnlyTheLayoutsOwnParts() {
        val view = WatermarkView2(context, 1_700_000_000_000L)
        assertTrue(view.updatePoi("Harbour Road"))
        val label = view.getPropertyTitle(PropertyType.Location)
        // The address line is the Location property title, then a full-width colon, then the
        // place.
        assertEquals("$label：Harbour Road", view.binding.tvAddress.text.toString())
        // the engineering layout has no altitude part
        assertFalse(view.updateAltitude(12))
    }
}
