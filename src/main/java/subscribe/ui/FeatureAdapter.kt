/*
 * Shows a list of FeatureInfo rows in a RecyclerView, each with a Glide-loaded icon and a message
 * drawn in the adapter's text color. onCreateViewHolder wraps each inflated row binding, together
 * with this adapter, in a ProductItemViewHolder. onBindViewHolder then reads the color back
 * through holder.adapter, so rows must be created by this adapter.
 */
package subscribe.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.bean.FeatureInfo
import com.bumptech.glide.Glide

class FeatureAdapter(private val textColor: Int, features: ArrayList<FeatureInfo>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val features: List<FeatureInfo> = features

    override fun getItemCount(): Int {
        return features.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ProductItemViewHolder
        val item = features[position]
        val binding = holder.binding
        val layoutParams = binding.contentBox.layoutParams as FrameLayout.LayoutParams
        // Rows cycle left, center, right by position modulo 3; for example, position 4 gives 1, so
        // its content box is centered.
        when (position % 3) {
            0 -> {
                layoutParams.gravity = Gravity.LEFT
            }
            1 -> {
                layoutParams.gravity = Gravity.CENTER
            }
            2 -> {
                layoutParams.gravity = Gravity.RIGHT
            }
        }
        // The params object is changed in place, and assigning it back makes the view request a
        // new layout with the new gravity.
        binding.contentBox.layoutParams = layoutParams
        Glide.with(holder.itemView.context).load(item.icon).into(binding.image)
        binding.text.apply {
            setTextColor(holder.adapter.textColor)
            this.text = item.msg
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutVipExpireFeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductItemViewHolder(this, binding)
    }
}
