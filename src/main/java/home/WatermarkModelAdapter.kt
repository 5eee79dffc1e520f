/*
 * Shows watermark entries as image-and-text rows in a RecyclerView. Each bound row gets a
 * ModelItemClickListener that hands its item to the callback field set by the owner.
 */
package home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding
import com.mivozo.camera.R
import app.watermark.ui.Watermark as WatermarkItem

class WatermarkModelAdapter(private val data: List<WatermarkItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at click time, so setting it after binding still takes effect; null makes clicks do
     * nothing.
     */
    var callback: ((WatermarkItem) -> Unit)? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding is rebuilt from the item view on every bind rather than stored in the
        // holder.
        val binding = ImageTextBinding.bind(holder.itemView)
        val context = holder.itemView.context
        val item = data[position]
        binding.imageView.setImageResource(item.image)
        binding.textView.text = context.getString(item.name)
        // A new listener replaces the old one on each bind, so recycled rows report their current
        // item.
        binding.root.setOnClickListener(ModelItemClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with a null parent, so the layout params declared on the row's root are not
        // applied.
        val itemView = View.inflate(parent.context, R.layout.item_home_mark_list, null)
        return ItemViewHolder(itemView)
    }

    class ItemViewHolder(item: View) : RecyclerView.ViewHolder(item)
}
