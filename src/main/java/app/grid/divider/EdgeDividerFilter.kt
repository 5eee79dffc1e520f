package app.grid.divider

import grid.GridDivider
import grid.GridLayout

/**
 * Decides on dividers by whether they lie on the first or last row or column of the grid.
 */
class EdgeDividerFilter(
    val mIncludeFirst: Boolean,
    val mIncludeLast: Boolean
) : DividerFilter {

    override fun shouldSkip(divider: GridDivider, grid: GridLayout): Boolean {
        // The divider is on the first row or column.
        return if (if (divider.layout.direction.isRtl) divider.isHorizontalEnd else divider.isHorizontalStart) {
            !mIncludeFirst
        } else if (if (divider.layout.direction.isRtl) divider.isVerticalStart else divider.isVerticalEnd) {
            // The divider is on the last row or column.
            !mIncludeLast
        } else if (divider.layout.direction.isRtl) {
            // Interior dividers are kept only when they touch neither outer edge for this
            // direction.
            divider.isHorizontalStart || divider.isVerticalEnd
        } else {
            divider.isHorizontalEnd || divider.isVerticalStart
        }
    }
}
