/*
 * Puts an even gap around every grid item and paints the holder's background drawable under each
 * item and its gap. getItemOffsets reserves the space and onDraw fills it, both from the same half
 * size.
 */
package subscribe.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces a grid's items by the holder's size, with its background in the gaps. */
class ItemSpacingDecoration(private val holder: ThemeDrawableHolder2) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each side gets half the size, so neighbours end up a full size apart: size 10 gives 5
        // per side and a 10 px gap. Integer division drops odd remainders: size 9 gives 4 per
        // side, an 8 px gap.
        val half = holder.size / 2
        outRect.set(half, half, half, half)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val half = holder.size / 2
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The background is stretched over the child plus its reserved margin; onDraw paints
            // under the children, so only the gap part stays visible.
            holder.background.setBounds(child.left - half, child.top - half, child.right + half, child.bottom + half)
            holder.background.draw(c)
        }
    }
}
