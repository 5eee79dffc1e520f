package app.grid.divider

import grid.GridDivider
import grid.GridLayout

/**
 * Filters out dividers which by certain filtering rule should be hide.
 */
interface DividerFilter {
    /**
     * @param divider The divider to check.
     * @param grid    The grid for which this filter is invoked.
     */
    fun shouldSkip(divider: GridDivider, grid: GridLayout): Boolean
}
