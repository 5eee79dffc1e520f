/*
 * View holder for an option row that carries a selectable flag and a listener, and binds its
 * avatar layout lazily on first access.
 */
package app.team.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AvatarInfoBinding

class ItemOptionViewHolder(
    val selectable: Boolean,
    itemView: View,
    val optionListener: OptionListener
) : RecyclerView.ViewHolder(itemView) {
    val binding: AvatarInfoBinding by lazy { AvatarInfoBinding.bind(itemView) }
}
