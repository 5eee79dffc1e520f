/*
 * Shows watermark entries as image-and-text rows and passes a clicked entry to onItemClick.
 */
package app.watermark.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding
import com.mivozo.camera.R

class WatermarkListAdapter(private val items: List<Watermark>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is read at click time, so it can be set or changed after the rows are bound. While it
     * is null, clicks do nothing.
     */
    var onItemClick: ((Watermark) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = ImageTextBinding.bind(holder.itemView)
        val item = items[position]
        binding.apply {
            imageView.setImageResource(item.image)
            textView.text = context.getString(item.name)
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now.
            root.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with no parent drops the layout params from the item layout's root.
        val view = View.inflate(parent.context, R.layout.item_mark_list, null)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(item: View) : RecyclerView.ViewHolder(item)
}
