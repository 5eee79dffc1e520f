/*
 * Int codes from 0 to 10, one per watermark template. They are compared against a WatermarkInfo
 * type number, so each value must stay as it is.
 */
package app.watermark

/** The template of a watermark view, numbered as its WatermarkInfo type. */
object WatermarkTypes {
    const val TIME_LOCATION = 0
    const val WATERMARK_2 = 1
    const val FULL = 2
    const val WATERMARK_4 = 3
    const val WATERMARK_3 = 4
    const val ADDRESS = 5
    const val CONTENT = 6
    const val LOCATION = 7
    const val LOCATION_2 = 8
    const val WATERMARK = 9
    const val PEOPLE = 10
}
