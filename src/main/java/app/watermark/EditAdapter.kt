/*
 * The adapter reads and writes the caller's own items list, so a switch change is stored straight
 * into that EditItem before the callback runs. The list is indexed by adapter position, so it must
 * not change without a notify call.
 */
package app.watermark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivozo.camera.R

/**
 * The rows of the watermark edit sheet: each shows its text and a switch for whether the part shows;
 * tapping an enabled row opens its editor through [onEdit]. A switch change is reported through
 * [itemsChangedCallback].
 */
class EditAdapter(
    val items: ArrayList<EditItem>,
    private val onEdit: (EditItem) -> Unit,
    val itemsChangedCallback: () -> Unit?
) : RecyclerView.Adapter<EditAdapter.RowHolder>() {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.item_text)
        val switch: CompoundButton = view.findViewById(R.id.item_switch)
        val arrow: View = view.findViewById(R.id.item_arrow)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_watermark_edit, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.text
        // INVISIBLE rather than GONE keeps the arrow's space in the row layout on rows that cannot
        // be edited.
        holder.arrow.visibility = if (item.enabled) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { if (item.enabled) onEdit(item) }
        // A recycled row still carries the previous item's listener. Setting isChecked first would
        // fire that listener and write this value into the wrong item, so the listener is cleared
        // before the state is set.
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = item.show
        holder.switch.setOnCheckedChangeListener { _, checked ->
            item.show = checked
            itemsChangedCallback()
        }
    }
}
