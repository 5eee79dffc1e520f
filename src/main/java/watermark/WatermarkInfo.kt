/*
 * Pairs an integer type code with the ordered, mutable list of watermark parts.
 */
package watermark

data class WatermarkInfo(
    val type: Int,
    val parts: MutableList<Property>
)
