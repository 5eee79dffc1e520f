/*
 * Row holder for the header position. Its view binding is created lazily from the item view on
 * first access and then reused for every later bind.
 */
package app.team.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AvatarInfoBinding

class NameItemHolder(
    itemView: View,
    val optionListener: OptionListener
) : RecyclerView.ViewHolder(itemView) {

    val binding: AvatarInfoBinding by lazy {
        AvatarInfoBinding.bind(itemView)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
