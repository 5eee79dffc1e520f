/*
 * Pairs a watermark view with its template code, and clamps every move to the bounds last passed
 * to setBounds.
 */
package app.watermark

import android.content.Context
import android.graphics.RectF
import android.view.View

/** The watermark view shown on the overlay, kept inside the bounds it may be moved in. */
class WatermarkViewHolder(context: Context, val view: View, val type: Int) {

    private val bounds = RectF()

    fun setBounds(rect: RectF) {
        bounds.set(rect)
    }

    /** Moves the view's top-left corner to (x, y), kept inside the bounds once they are set. */
    fun setPosition(x: Float, y: Float) {
        // bounds start as all zero, which RectF counts as empty, so moves are not clamped until
        // setBounds is called.
        if (bounds.isEmpty) {
            view.x = x
            view.y = y
            return
        }
        // maxOf keeps the upper limit at or above the lower one, since coerceIn throws otherwise.
        // With bounds 0 to 1000 and a width of 300, x=900 becomes 700. With a width of 1200, x is
        // pinned to 0.
        view.x = x.coerceIn(bounds.left, maxOf(bounds.left, bounds.right - view.width))
        view.y = y.coerceIn(bounds.top, maxOf(bounds.top, bounds.bottom - view.height))
    }
}
