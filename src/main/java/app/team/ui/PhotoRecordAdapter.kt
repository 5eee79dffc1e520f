/*
 * Shows a list of photo records, each with the member's nickname and round avatar, an optional
 * location, a shortened date and time, and a horizontal pager of its photos. Entries are held as
 * Any but are cast to Photos when bound. Photo taps reach itemClickListener with the tapped
 * photo's index and that record's photo list.
 */
package app.team.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import divider.DividerDecoration
import divider.DividerFactory
import app.ui.binding.PhotoRecordBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.mivozo.camera.team.PhotoList
import com.mivozo.camera.team.Photos
import java.text.SimpleDateFormat
import java.util.Date

class PhotoRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<Any> = arrayListOf()
    var itemClickListener: ((Int, List<PhotoList>) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecordViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_record, parent, false))
    }

    /** Shows [list] in place of the current records. */
    fun setList(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Appends the next page of records. */
    fun addToList(list: List<Any>) {
        // Reading the old size first gives the start of the inserted range, so 20 rows plus 10 new
        // ones notify positions 20 to 29.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RecordViewHolder
        val item = items[position] as Photos
        holder.run {
            binding.nameText.text = item.memberInfo?.teamNickname

            binding.locationText.text = item.location
            // An empty location hides both the text and its icon; the else branch makes them
            // visible again because a recycled holder may have hidden them.
            val edit = item.location.isEmpty()
            if (edit) {
                binding.locationText.visibility = View.GONE
                binding.locationIcon.visibility = View.GONE
            } else {
                binding.locationText.visibility = View.VISIBLE
                binding.locationIcon.visibility = View.VISIBLE
            }
            // Today shows only the time, the current year drops the year part
            val day = SimpleDateFormat("yyyy/MM/dd").format(Date(System.currentTimeMillis()))
            // Both branches compare against today in yyyy/MM/dd form, so formattedDate must use
            // the same pattern; within the current year a date Y/M/D keeps only the part after the
            // first slash, which gives "M/D time".
            val dateText = if (day == item.formattedDate) {
                item.time
            } else if (day.split("/")[0] == item.formattedDate.split("/")[0]) {
                StringBuilder().apply {
                    val s = item.formattedDate
                    val index = s.indexOfFirst { it == '/' }
                    append(item.formattedDate.substring(index + 1))
                    append(' ')
                    append(item.time)
                }.toString()
            } else {
                StringBuilder().apply {
                    append(item.formattedDate)
                    append(' ')
                    append(item.time)
                }.toString()
            }
            binding.timeText.text = dateText

            binding.pager.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The holder's single decoration is removed before addTo, so rebinding a recycled
                // holder does not stack copies of it.
                removeItemDecoration(decoration)
                decoration.addTo(this)
                // A new inner adapter is built on every bind and replaces whatever the recycled
                // pager showed before.
                val adapter = PhotoAdapter().apply {
                    this.items = item.photoList.toMutableList()
                    notifyDataSetChanged()
                    // The bound position is captured here and used to look the record up again
                    // when a photo is tapped.
                    onItemClick = { index ->
                        itemClickListener?.invoke(index, (this@PhotoRecordAdapter.items[position] as Photos).photoList)
                    }
                }
                this.adapter = adapter
            }

            val logoUrl = item.memberInfo?.avatar
            // Glide is scoped to the avatar view, and CircleCrop crops the image to a circle.
            Glide.with(binding.avatar)
                .load(logoUrl)
                .apply(RequestOptions().transform(CircleCrop()))
                .into(binding.avatar)
        }
    }

    class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: PhotoRecordBinding by lazy { PhotoRecordBinding.bind(itemView) }
        /**
         * The decoration is created lazily once per holder and reused across binds, with drawLast
         * set and a size of 10, 1.
         */
        val decoration: DividerDecoration by lazy {
            DividerFactory.create(itemView.context).apply {
                drawLast = true
                setSize(10, 1)
            }.build()
        }
    }
}
