/*
 * Splits a divider's size across the sides of grid items. Outer edges take the full size. Along an
 * edge row or column, the leading side takes 0 and the trailing side takes everything. Interior
 * sides scale linearly with position.
 */
package app.picker.grid

import androidx.annotation.Px
import app.picker.decor.DividerSide
import app.picker.decor.GridDivider
import app.picker.decor.GridLayout
import kotlin.math.roundToInt

class GridDividerOffset : DividerOffsetCalculator {

    @Px
    override fun calculateOffset(
        grid: GridLayout,
        divider: GridDivider,
        dividerSide: DividerSide,
        @Px totalSize: Int,
    ): Int {
        if (divider.isTopEdge || divider.isBottomEdge || divider.isLeftEdge || divider.isRightEdge) return totalSize

        val spanCount = grid.spanCount
        val edges = grid.edges
        if (edges.isRowEdge && dividerSide == DividerSide.TOP || edges.isColumnEdge && dividerSide == DividerSide.START) return 0
        if (edges.isRowEdge && dividerSide == DividerSide.BOTTOM || edges.isColumnEdge && dividerSide == DividerSide.END) return totalSize

        val position = when (dividerSide) {
            DividerSide.TOP -> divider.index
            DividerSide.BOTTOM -> divider.index
            // START and END use index minus one, so their position counts one lower than TOP or
            // BOTTOM at the same index.
            DividerSide.START -> divider.index - 1
            DividerSide.END -> divider.index - 1
        }

        // With totalSize 10 and spanCount 3, units is about 3.33 and endOffset about 6.67. A START
        // side at index 2 (position 1) then gets about 3.33, which rounds to 3.
        val units = totalSize.toFloat() / spanCount
        val endOffset = (spanCount - 1) * units

        val offset: Float = when (dividerSide) {
            DividerSide.TOP -> position * units
            DividerSide.START -> endOffset - position * units
            DividerSide.BOTTOM -> position * units
            DividerSide.END -> endOffset - position * units
        }

        // For example, totalSize 6 over spanCount 4 gives units 1.5. A TOP side at index 1 lands
        // exactly on 1.5 and yields 1, while a BOTTOM side there yields 2.
        val offsetToInt = offset.toInt()

        // An offset exactly halfway between two pixels rounds down on the leading sides and up on the trailing ones.
        return if (offset == (offsetToInt * 2 + 1).toFloat() / 2) {
            when (dividerSide) {
                DividerSide.START, DividerSide.TOP -> offsetToInt
                DividerSide.BOTTOM, DividerSide.END -> offsetToInt + 1
            }
        } else offset.roundToInt()
    }

}
