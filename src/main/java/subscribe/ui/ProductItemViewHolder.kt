package subscribe.ui

import androidx.recyclerview.widget.RecyclerView

/** A feature cell of the expiry dialog, with the adapter that holds its text colour. */
class ProductItemViewHolder(val adapter: FeatureAdapter, val binding: LayoutVipExpireFeatureItemBinding) :
    RecyclerView.ViewHolder(binding.root)
