/*
 * Lists one comment per row: each row inflates its own item_comment TextView, and binding puts the
 * string at that position into it.
 */
package subscribe.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list of users' comments, one line of text each. */
class CommentsAdapter(private val comments: List<String>) : RecyclerView.Adapter<BindingViewHolder>() {
    override fun getItemCount(): Int = comments.size

    /**
     * The row is inflated with attach false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(this, CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.root.text = comments[position]
    }
}
