/*
 * A RecyclerView holder that carries a multi-select flag and the OptionListener that callers reach
 * through it. It binds ImageLabelBinding to its item view lazily, only the first time
 * binding.value is read, and reuses that binding afterwards.
 */
package app.team.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageLabelBinding

class OptionViewHolder(
    val multiSelect: Boolean, itemView: View, val optionListener: OptionListener
) : RecyclerView.ViewHolder(itemView) {

    /** 获取根视图 */
    private val itemRoot = itemView

    /** 控件绑定 */
    val binding: Lazy<ImageLabelBinding> = lazy {
        val rootView = itemRoot
        ImageLabelBinding.bind(rootView)
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
