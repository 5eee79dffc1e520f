/*
 * Lists TencentPoi names in a RecyclerView and reports taps through onItemClick. Rows are plain
 * holders from one layout; each bind looks up the child views, sets the title, hides the last
 * row's divider and attaches a PoiClickListener for that POI. Callers fill items and must notify
 * the adapter themselves.
 */
package location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.tencent.map.geolocation.TencentPoi
import com.tools.pay.R

class LocationListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at click time by PoiClickListener, so it can be set or changed after rows are bound;
     * null means taps do nothing.
     */
    var onItemClick: ((TencentPoi) -> Unit)? = null

    val items = ArrayList<TencentPoi>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // 依次查找条目布局中的子控件，缺失时报告缺失的 ID
        var missingId = R.id.divider
        // missingId is set to each ID before its lookup, so at the throw it names the first view
        // not found.
        val divider = ViewBindings.findChildViewById<View>(itemView, R.id.divider)
        if (divider != null) {
            missingId = 2131296760
            if (ViewBindings.findChildViewById<AppCompatImageView>(itemView, 2131296760) != null) {
                missingId = 2131297378
                val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131297378)
                if (tvTitle != null) {
                    val root = itemView as ConstraintLayout
                    // Only the final row hides its divider; e.g. with 3 items, position 2 equals
                    // itemCount - 1.
                    divider.isGone = position == itemCount.dec()
                    val poi = items[position]
                    tvTitle.text = poi.name
                    root.setOnClickListener(PoiClickListener(this@LocationListAdapter, poi))
                    return
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Inflated against the list, so the row keeps its layout params from XML.
        val view = LayoutInflater.from(parent.context).inflate(2131492991, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
