/*
 * Holds a watermark's scale factors, two rectangles and a changeScale flag, with value equality
 * and hashing over every field.
 */
package app.watermark

import android.graphics.RectF

class WatermarkConfig(
    val widthScale: Float,
    val aspectScale: Float,
    val bottomPaddingSale: Float,
    val rectF: RectF,
    val range: RectF,
    val changeScale: Boolean,
) {

    /**
     * Defaults: widthScale 0.6, aspectScale 2.5, bottomPaddingSale 0.2, changeScale false.
     */
    constructor(rectF: RectF, range: RectF) : this(0.6f, 2.5f, 0.2f, rectF, range, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WatermarkConfig

        // compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode, so equal configs always hash alike.
        if (widthScale.compareTo(other.widthScale) != 0) return false
        if (aspectScale.compareTo(other.aspectScale) != 0) return false
        if (bottomPaddingSale.compareTo(other.bottomPaddingSale) != 0) return false
        // RectF compares its four coordinates, so two separate rectangles with the same bounds
        // count as equal.
        if (rectF != other.rectF) return false
        if (range != other.range) return false

        return changeScale == other.changeScale
    }

    /**
     * Uses the same six fields as equals, folded with the usual multiplier of 31; the hash follows
     * the rectangles' current coordinates.
     */
    override fun hashCode(): Int {
        var result = widthScale.hashCode()
        result = 31 * result + aspectScale.hashCode()
        result = 31 * result + bottomPaddingSale.hashCode()
        result = 31 * result + rectF.hashCode()
        result = 31 * result + range.hashCode()
        result = 31 * result + if (changeScale) 1 else 0
        return result
    }

    override fun toString(): String {
        return "WatermarkConfig(widthScale=$widthScale, aspectScale=$aspectScale, bottomPaddingSale=$bottomPaddingSale, rectF=$rectF, range=$range, changeScale=$changeScale)"
    }

}
