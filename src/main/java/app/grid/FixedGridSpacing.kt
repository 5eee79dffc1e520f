/*
 * Returns fixed pixel spacings for every divider and grid, ignoring both arguments; the
 * constructor takes the after spacing first, then the before.
 */
package app.grid

import androidx.annotation.Px
import androidx.annotation.VisibleForTesting
import g4.d_2
import g4.h_2

/**
 * 分隔线的固定间距实现
 */
class FixedGridSpacing(
    @Px @VisibleForTesting private val spacingAfter: Int,
    @Px @VisibleForTesting private val spacingBefore: Int
) : GridSpacingProvider {

    override fun getSpacingBefore(divider: d_2, grid: h_2): Int {
        return spacingBefore
    }

    override fun getSpacingAfter(divider: d_2, grid: h_2): Int {
        return spacingAfter
    }
}
