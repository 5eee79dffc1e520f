/*
 * A contract for computing how many pixels of a grid divider's total size fall on one given side
 * of an item.
 */
package app.picker.grid

import androidx.annotation.Px
import app.picker.decor.DividerSide
import app.picker.decor.GridDivider
import app.picker.decor.GridLayout

interface DividerOffsetCalculator {

    @Px
    fun calculateOffset(
        grid: GridLayout,
        divider: GridDivider,
        dividerSide: DividerSide,
        @Px totalSize: Int,
    ): Int
}
