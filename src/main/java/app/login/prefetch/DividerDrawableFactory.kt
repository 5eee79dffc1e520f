/*
 * Functional interface that maps a grid divider and its grid to a drawable, or null.
 */
package app.login.prefetch

import android.graphics.drawable.Drawable
import app.grid.GridDivider
import app.grid.GridLayout

/**
 * 提供分割图像
 */
fun interface DividerDrawableFactory {

    fun getDrawable(divider: GridDivider, grid: GridLayout): Drawable?
}
