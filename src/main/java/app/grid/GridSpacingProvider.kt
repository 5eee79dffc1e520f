/*
 * Gives the pixel spacing before and after a divider in a grid.
 */
package app.grid

import androidx.annotation.Px
import g4.d_2
import g4.h_2

/**
 * 分隔线的间距提供者
 */
interface GridSpacingProvider {

    @Px
    fun getSpacingBefore(divider: d_2, grid: h_2): Int

    @Px
    fun getSpacingAfter(divider: d_2, grid: h_2): Int
}
