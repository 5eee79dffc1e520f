/*
 * Feeds a banner with one page per goods entry, and each page shows the entry's header background,
 * name, message and a star image. getRealCount reports the list size, and onCreateViewHolder
 * inflates the page layout into a binding. bindItem then fills that binding from the list entry at
 * the given position.
 */
package app.pay.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.common.pay.R
import com.common.pay.bean.UerGoodBean
import com.lib.banner.BannerAdapter

import databinding.GoodItemBinding

class GoodsAdapter(private val list: List<UerGoodBean>) :
    BannerAdapter<RecyclerView.ViewHolder>() {

    override fun getRealCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GoodsViewHolder(
            GoodItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_sub_page_good_layout, parent, false
                    )
            )
        )
    }

    /**
     * The holder cast is unchecked, so every holder must come from onCreateViewHolder. The
     * position indexes the list directly.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GoodsViewHolder).let { gh ->
            list[position].let { bean ->
                gh.viewBinding.apply {
                    root.context.apply {
                        itemSubPageGoodIvHeader.setBackgroundResource(bean.getHeader())
                        // getName and getMsg supply string resource ids, which are resolved
                        // through the item view's context.
                        itemSubPageGoodTvName.text = getString(bean.getName())
                        itemSubPageGoodTvMsg.text = getString(bean.getMsg())
                        Glide.with(this)
                            .load(R.drawable.ic_sub_page_star)
                            .into(itemSubPageGoodIvStar)
                    }
                }
            }
        }
    }

    class GoodsViewHolder(val viewBinding: GoodItemBinding): RecyclerView.ViewHolder(viewBinding.root)

}
