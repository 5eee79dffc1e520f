/*
 * Shows a fixed benefits list made of a header row and four title/info string pairs, with rows
 * alternating between dark and light layouts. getItemViewType picks a type from the position's
 * parity and whether the row is last. onCreateViewHolder maps that type to a layout and holder
 * class, and onBindViewHolder fills only the dark and light holders from descItems at the same
 * position.
 */
package app.pay.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.pay.R
import databinding.ItemVipDescDarkBinding
import databinding.ItemVipDescLightBinding

class VipDescAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * The null first entry holds the header's slot, so positions match descItems indices; binding
     * returns early on it.
     */
    private val descItems = listOf<Pair<Int, Int>?>(
        null,
        R.string.vip_desc_title_0 to R.string.vip_desc_info_0,
        R.string.vip_desc_title_1 to R.string.vip_desc_info_1,
        R.string.vip_desc_title_2 to R.string.vip_desc_info_2,
        R.string.vip_desc_title_3 to R.string.vip_desc_info_3,
    )
    override fun getItemViewType(position: Int): Int =
        when {
            position == 0 -> 0
            // With five entries the types run 0, 1, 2, 1, 4. Odd positions are light and even ones
            // dark, and the last row gets 3 or 4 so it can use its own layout; with this list only
            // 4 occurs.
            position % 2 == 0 -> if(position == descItems.size -1) 4  else 2
            else -> if(position == descItems.size -1) 3 else 1
        }
    override fun getItemCount(): Int  = descItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are told apart by class, so the header holder has nothing bound.
        if (holder is DarkViewHolder) {
            val item = descItems[position] ?: return
            holder.binding.apply {
                tvTitle.text = holder.context.getString(item.first)
                tvInfo.text = holder.context.getString(item.second)
            }
        }
        if (holder is LightViewHolder) {
            val item = descItems[position] ?: return
            holder.binding.apply {
                tvTitle.text = holder.context.getString(item.first)
                tvInfo.text = holder.context.getString(item.second)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 and 3 both inflate the light layout; only type 4 swaps in a separate dark layout
        // for the last row.
        return when(viewType) {
            0 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_vip_desc_header, parent, false).let {
                    HeaderViewHolder(it)
                }
            2 -> LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vip_desc_dark, parent, false).let {
                DarkViewHolder(it)
            }
            3 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_vip_desc_light, parent, false).let {
                    LightViewHolder(it)
                }
            4 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_vip_desc_last_dark, parent, false).let {
                    DarkViewHolder(it)
                }
            else -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_vip_desc_light, parent, false).let {
                        LightViewHolder(it)
                    }
            }


        }
    }

    class HeaderViewHolder(item: View): RecyclerView.ViewHolder(item)
    class DarkViewHolder(item: View): RecyclerView.ViewHolder(item) {
        /**
         * The binding is created on first use from the already inflated itemView rather than by
         * inflating the layout again.
         */
        val binding: ItemVipDescDarkBinding by lazy { ItemVipDescDarkBinding.bind(itemView) }
        val context: Context by lazy { itemView.context }
    }

    class LightViewHolder(item: View) : RecyclerView.ViewHolder(item){
        val binding: ItemVipDescLightBinding by lazy { ItemVipDescLightBinding.bind(itemView) }
        val context: Context by lazy { itemView.context }
    }
}
