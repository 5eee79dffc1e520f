/*
 * Supplies one fixed drawable for every divider, whatever divider and grid are passed in.
 */
package app.login.prefetch

import android.graphics.drawable.Drawable
import app.grid.GridDivider
import app.grid.GridLayout

/**
 * 常量drawable
 */
class ConstantDividerDrawable(private val drawable: Drawable) : DividerDrawableFactory {

    override fun getDrawable(divider: GridDivider, grid: GridLayout): Drawable {
        return drawable
    }
}
