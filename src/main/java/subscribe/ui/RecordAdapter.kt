/*
 * Shows subscription records in pay_sdk_sub_item rows. Callers fill the list through getItems and
 * must notify the adapter themselves. Each bind writes the record's seven texts by id and hides
 * the refund group.
 */
package subscribe.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.R
import com.tools.pay.entity.SubscribeRecord

/** The subscription records of the renewal manager: one pay_sdk_sub_item row each, without the refund button. */
class RecordAdapter : RecyclerView.Adapter<RecordAdapter.Holder>() {
    /**
     * Starts empty; getItemCount is 0 until a caller adds records.
     */
    private val items = mutableListOf<SubscribeRecord>()

    /**
     * Returns the adapter's own list, not a copy, so changes show only after the adapter is
     * notified.
     */
    fun getItems(): MutableList<SubscribeRecord> = items

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.pay_sdk_sub_item, parent, false))

    /**
     * Views are found by id on every bind, not cached in the holder.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val record = items[position]
        holder.text(R.id.sub_title, record.title)
        holder.text(R.id.start_time, record.vipStartTimeStr)
        holder.text(R.id.end_time, record.vipEndTimeStr)
        holder.text(R.id.name, record.appName)
        holder.text(R.id.pay_channel, record.channelStr)
        holder.text(R.id.pay_time, record.payTimeStr)
        holder.text(R.id.order, record.transactionId)
        // The refund group is hidden on every bind, so even a reused row never shows it.
        holder.itemView.findViewById<View>(R.id.refund_group).visibility = View.GONE
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * A null value clears the text; the id must exist in the row or the call throws.
         */
        fun text(id: Int, value: String?) {
            itemView.findViewById<TextView>(id).text = value
        }
    }
}
