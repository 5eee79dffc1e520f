package app.team.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShapeTextBinding

class ItemOptionViewHolder(
    val selectable: Boolean,
    itemView: View,
    val optionListener: OptionListener
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Bound lazily on first access, then reused for the holder's life.
     */
    val binding: ShapeTextBinding by lazy { ShapeTextBinding.bind(itemView) }
}
