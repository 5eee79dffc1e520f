/*
 * Shows a horizontal, selectable row of filters. Init builds one display model per entry of
 * filterTypes, pairing each by index with an icon from list_filter_icon and a caption from
 * list_filter, then hands the list to FilterAdapter. The adapter remembers the selected type and
 * its row. A tap updates both, rebinds the old and new rows so the check icon moves, and reports
 * position and type to the listener installed by setOnItemClickListener. An item decoration adds
 * edge and gap spacing.
 */
package com.mivozo.camera.filter

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivozo.camera.R
import app.ui.binding.IconTextBinding as ItemFilterBinding
import app.filter.FilterType
import media.dpToPx
import model.DisplayFilterModel
import presets.filterTypes

class FilterSelectorView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet, -1) {

    private val recyclerView: RecyclerView

    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemFilterBinding.bind(itemView)

        /**
         * The right icon marks selection: it is shown only when this item's filter type equals the
         * adapter's selected type, and is removed from layout otherwise.
         */
        fun bind(filterModel: DisplayFilterModel, previousSelected: FilterType) {
            binding.leftIcon.setImageResource(filterModel.iconResId)
            binding.captionText.text = filterModel.title
            binding.rightIcon.visibility = if (filterModel.filterType == previousSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    class FilterAdapter(private val list: ArrayList<DisplayFilterModel>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Row last tapped; it starts at 0 while no type is selected, so the first tap also rebinds
         * row 0.
         */
        private var selectedPosition = 0
        private var selectedType = FilterType.NONE

        var onItemClickListener: ((position: Int, filterType: FilterType) -> Unit)? = null

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter, null)
            return FilterViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = (holder as FilterViewHolder)
            val filterModel = list[position]
            val previousSelected = selectedType
            viewHolder.bind(filterModel, previousSelected)
            // The handler captures this row's position and model; rebinding the old row and then
            // the new one moves the check icon, and selectedPosition changes only after the old
            // row is notified.
            viewHolder.itemView.setOnClickListener {
                selectedType = filterModel.filterType
                notifyItemChanged(selectedPosition);
                notifyItemChanged(position)
                selectedPosition = position
                onItemClickListener?.invoke(position, filterModel.filterType)
            }
        }
    }

    /**
     * The adapter is set in init, so a listener installed after construction reaches it; a later
     * call replaces the earlier listener.
     */
    fun setOnItemClickListener(onItemClick: (position: Int, filterType: FilterType) -> Unit) {
        recyclerView.adapter?.let {
            (it as FilterAdapter).onItemClickListener = onItemClick
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_filter_selector, this)
        recyclerView = findViewById(R.id.rv_filter)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val arrowDrawable = recyclerView.resources.obtainTypedArray(R.array.list_filter_icon)
        val names = recyclerView.resources.getStringArray(R.array.list_filter)
        val arrowStrategy = filterTypes
        val list = arrayListOf<DisplayFilterModel>().apply {
            // The three sources are matched by index, so both resource arrays need at least as
            // many entries as filterTypes; a missing icon entry yields resource id 0.
            for (index in arrowStrategy.indices) {
                val arrow = arrowStrategy[index]
                val drawableId = arrowDrawable.getResourceId(index, 0)
                val description = names[index]
                val filterModel = DisplayFilterModel((arrow), drawableId, description)
                add(filterModel)
            }

        }

        class ItemDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect,     view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // With three items the left offsets are 16dp, 13dp and 13dp, and only the last
                // item (position itemCount - 1) also gets a 16dp right offset, giving the row 16dp
                // margins at both ends.
                val childAdapterPosition = parent.getChildLayoutPosition(view)
                if (childAdapterPosition > 0) {
                    outRect.left = context.dpToPx( 13)
                } else {
                    outRect.left = context.dpToPx( 16)
                }
                if (parent.getChildLayoutPosition(view) == state.itemCount - 1) {
                    outRect.right = context.dpToPx(16)
                }
            }
        }
        recyclerView.addItemDecoration(ItemDecoration())
        val adapter = FilterAdapter(list)
        recyclerView.adapter = adapter

    }


}
