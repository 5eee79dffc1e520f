/*
 * Shows a header row followed by description rows that alternate between light and dark, and the
 * final row has its own layout. getItemViewType picks a type from the position alone, and
 * onCreateViewHolder maps that type to a layout and a holder class. onBindViewHolder sets text
 * only for non-null entries, so the header row is never bound.
 */
package app.pay.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.common.pay.R

import databinding.DescDarkBinding
import databinding.DescLightBinding

class DescAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_LIGHT = 1
        private const val TYPE_DARK = 2
        private const val TYPE_LAST = 3
        private const val TYPE_DARK_LAST = 4
    }


    /**
     * The null first entry stands for the header. The other entries are string resource ids, which
     * gives five rows in all.
     */
    private val items = listOf(
        null,//头部
        R.string.regular_desc_info,
        R.string.regular_desc_info,
        R.string.regular_desc_info,
        R.string.regular_desc_info,
    )

    override fun getItemCount() = items.size

    /**
     * With five items, position 0 is the header, 1 and 3 are light, 2 is dark, and 4 is dark-last
     * because it is even and last. With an even item count the last row would be odd and take
     * TYPE_LAST instead.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position==0){
            TYPE_HEADER
        }else{
            if (position%2==0){
                //深色
                if (position==itemCount-1){
                    //最后一项
                    TYPE_DARK_LAST
                }else{
                    TYPE_DARK
                }
            }else{
                //浅色
                if (position==itemCount-1){
                    //最后一项
                    TYPE_LAST
                }else{
                    TYPE_LIGHT
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the cast that matches yields a holder, so exactly one of the two text assignments
        // takes effect.
        items[position]?.let {
            (holder as? LightDescViewHolder)?.binding?.tvInfo?.text = holder.context.getString(it)
            (holder as? DarkDescViewHolder)?.binding?.tvInfo?.text = holder.context.getString(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            TYPE_HEADER->{
                HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_regular_desc_header,parent,false))
            }
            TYPE_DARK->{
                DarkDescViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_regular_desc_dark,parent,false))
            }
            // TYPE_LAST inflates the ordinary light layout, so a light final row looks the same as
            // any other light row.
            TYPE_LAST->{
                LightDescViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_regular_desc_light,parent,false))
            }
            TYPE_DARK_LAST->{
                DarkDescViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_regular_desc_last_dark,parent,false))
            }
            else->{
                LightDescViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_regular_desc_light,parent,false))
            }
        }
    }

    class HeaderViewHolder(item: View) : RecyclerView.ViewHolder(item)

    class LightDescViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding by lazy { DescLightBinding.bind(itemView) }
        val context by lazy { itemView.context }
    }

    class DarkDescViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding by lazy { DescDarkBinding.bind(itemView) }
        val context by lazy { itemView.context }
    }

}
