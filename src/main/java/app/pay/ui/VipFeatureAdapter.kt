/*
 * Lists each item of a fixed VipFeatureBean list in a row inflated through ViewBinding, showing
 * the item's info string resource as text and its icon loaded by Glide.
 */
package app.pay.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.pay.bean.VipFeatureBean
import databinding.ItemSubPageVipFeatureLayoutBinding

class VipFeatureAdapter(val list: List<VipFeatureBean>) : RecyclerView.Adapter<BindingViewHolder>() {
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            itemSubVipFeatureTv.text = root.context.getString(item.info)
            // Glide is tied to the row's context, and loading into the same view on rebind
            // replaces the earlier request for that view.
            Glide.with(holder.itemView.context).load(item.icon).into(itemSubVipFeatureIv)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: ItemSubPageVipFeatureLayoutBinding = ItemSubPageVipFeatureLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
