/*
 * Builds a RecyclerView item decoration in two steps: a DividerBuilder collects size, colour,
 * direction and edge options, then build wraps it in a DividerDecoration. The decoration keeps the
 * builder itself, so getItemOffsets and drawLines read its fields live. Offsets make the gaps, and
 * drawLines fills them with the colour, under the items from onDraw or over them from onDrawOver.
 */
package divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Gaps (and, with a colour, lines) between the items of a list or grid, built step by step. */
object DividerFactory {
    fun create(context: Context) = DividerBuilder(context)
}

class DividerBuilder(private val context: Context) {
    internal var sizePx = 0
    internal var color: Int? = null

    /** Rows (true) or columns (false); by default the list's own direction. */
    var vertical: Boolean? = null

    /** Gaps before the first and after the last item as well. */
    var hasSideMargins = false

    /** A gap after the last item. */
    var drawLast = false

    /** Lines are drawn over the items instead of under them. */
    var overDraw = false
    var leftPadding = 0
    var rightPadding = 0

    /** [unit] is a TypedValue unit: 0 pixels, 1 dp. */
    fun setSize(value: Int, unit: Int) {
        // At density 2.0, setSize(8, 1) gives 16 px; the float is truncated, so 1.5 px becomes 1.
        sizePx = TypedValue.applyDimension(unit, value.toFloat(), context.resources.displayMetrics).toInt()
    }

    fun setColorRes(@ColorRes colorRes: Int) {
        // Call this before build, because the decoration's paint copies the colour once, when it
        // is created.
        color = context.getColor(colorRes)
    }

    fun build() = DividerDecoration(this)
}

class DividerDecoration internal constructor(private val spec: DividerBuilder) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { spec.color?.let { color = it } }

    fun addTo(recyclerView: RecyclerView) = recyclerView.addItemDecoration(this)

    /**
     * Without an explicit choice, only a horizontal LinearLayoutManager (grids included) gives
     * columns; any other manager counts as vertical.
     */
    private fun vertical(parent: RecyclerView) =
        spec.vertical ?: ((parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position and get no offset.
        if (position == RecyclerView.NO_POSITION) return
        val size = spec.sizePx
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (span > 1) {
            // The column is the position modulo span, counting every item as one span wide.
            val column = position % span
            if (spec.hasSideMargins) {
                // Each cell takes size*(span+1)/span across. With span 3 and size 30, the columns
                // get left/right 30/10, 20/20 and 10/30, so every outer edge and every inner gap
                // is 30.
                outRect.set(size - column * size / span, if (position < span) size else 0, (column + 1) * size / span, size)
            } else {
                // Without side margins the same spread gives 0/20, 10/10 and 20/0, and only rows
                // after the first get a top gap.
                outRect.set(column * size / span, if (position >= span) size else 0, size - (column + 1) * size / span, 0)
            }
            return
        }
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        val before = if (position == 0 && spec.hasSideMargins) size else 0
        // Every item but the last gets a trailing gap. The last gets one too when either edge flag
        // is set.
        val after = if (!last || spec.hasSideMargins || spec.drawLast) size else 0
        if (vertical(parent)) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!spec.overDraw) drawLines(canvas, parent)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (spec.overDraw) drawLines(canvas, parent)
    }

    private fun drawLines(canvas: Canvas, parent: RecyclerView) {
        if (spec.color == null || spec.sizePx == 0) return
        val vertical = vertical(parent)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // In a list, this skips the last item exactly when getItemOffsets gave it no trailing
            // gap.
            if (parent.getChildAdapterPosition(child) == last && !spec.hasSideMargins && !spec.drawLast) continue
            if (vertical) {
                canvas.drawRect((child.left + spec.leftPadding).toFloat(), child.bottom.toFloat(),
                    (child.right - spec.rightPadding).toFloat(), (child.bottom + spec.sizePx).toFloat(), paint)
            } else {
                canvas.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + spec.sizePx).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }
}
