/*
 * Adapts a list of possibly null BannerInfo entries to a banner pager. Each page is inflated from
 * layout_sub_banner_item and its bound view is wrapped in a BannerItemViewHolder.
 */
package subscribe.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R
import com.base.subscribe.bean.BannerInfo

internal class BannerAdapter(data: ArrayList<BannerInfo?>) : BannerViewPagerAdapter() {
    private val mItems: List<BannerInfo?> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates without attaching (false), because RecyclerView attaches item views itself.
        val binding = ImageRootBinding.bind(LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_sub_banner_item, parent, false))
        return BannerItemViewHolder(binding)
    }
}
