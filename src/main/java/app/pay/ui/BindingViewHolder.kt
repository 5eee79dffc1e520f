package app.pay.ui

import androidx.recyclerview.widget.RecyclerView

import databinding.ItemSubPageVipFeatureLayoutBinding

/**
 * Holder exposing a feature row binding built on its root view.
 */
class BindingViewHolder(val binding: ItemSubPageVipFeatureLayoutBinding) : RecyclerView.ViewHolder(binding.root)
