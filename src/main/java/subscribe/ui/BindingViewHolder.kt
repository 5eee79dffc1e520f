/*
 * Recycler view holder that keeps its adapter and item binding, with the binding's root as the
 * item view.
 */
package subscribe.ui

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(
    val adapter: CommentsAdapter,
    val binding: CommentItemBinding
) : RecyclerView.ViewHolder(
    binding.root
) {

}
