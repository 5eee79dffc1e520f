/*
 * Checks the round trip between WatermarkInfo and its edit rows. The time part is shown as a
 * formatted date, and the time and coordinate rows are not editable. The edited text, modified
 * flag and show flag come back into the parts.
 */
package app.watermark

import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import watermark.Property
import watermark.PropertyType
import watermark.WatermarkInfo

class WatermarkMapperTest {
    @Test
    fun editRowsShowTheTimeLockTimeAndCoordinateAndCarryEditsBack() {
        val time = 1_700_000_000_000L
        val info = WatermarkInfo(
            0,
            mutableListOf(
                Property(PropertyType.Time, "$time"),
                Property(PropertyType.Coordinate, "1.0, 2.0", false),
                Property(PropertyType.Remark, "remark")
            )
        )
        val rows = WatermarkMapper.toDisplayItems(info)
        // Formatted in the default locale and time zone, as the expected string is.
        assertEquals(SimpleDateFormat("yyyy/MM/dd EEEE HH:mm").format(Date(time)), rows[0].text)
        assertEquals(listOf(false, false, true), rows.map { it.enabled })

        rows[2].text = "edited"
        rows[2].modified = true
        // Rows map back to parts by position, so index 2 is still the Remark part.
        val back = WatermarkMapper.fromDisplayItems(0, rows)
        assertEquals("edited", back.parts[2].value)
        assertTrue(back.parts[2].modified)
        assertFalse(back.parts[1].show)
    }
}
