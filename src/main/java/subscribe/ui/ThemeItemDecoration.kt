/*
 * Reserves a gap after each list item and paints the holder's background in it. Style 0 puts the
 * gap to the right, for horizontal lists; any other style puts it below. Offsets and drawing use
 * the same widthPx.
 */
package subscribe.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces a list's items by the holder's width (style 0: side by side, else one above the other), its background in the gaps. */
class ThemeItemDecoration(private val holder: ThemeDrawableHolder) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the trailing side gets space: with widthPx 8 and style 0, each item has 8 px on its
        // right, the last one too.
        if (holder.style == 0) outRect.set(0, 0, holder.widthPx, 0) else outRect.set(0, 0, 0, holder.widthPx)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (holder.style == 0) {
                // Covers just the reserved strip from child.right to child.right plus widthPx, at
                // the child's full height.
                holder.background.setBounds(child.right, child.top, child.right + holder.widthPx, child.bottom)
            } else {
                // The vertical case covers the strip below the child, across its full width.
                holder.background.setBounds(child.left, child.bottom, child.right, child.bottom + holder.widthPx)
            }
            holder.background.draw(c)
        }
    }
}
