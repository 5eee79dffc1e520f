package app.pay.ui

import androidx.recyclerview.widget.RecyclerView

import databinding.DescLastDarkBinding

/**
 * Holder exposing a DescLastDarkBinding built on its root view.
 */
class BindingViewHolder(val viewBinding: DescLastDarkBinding) : RecyclerView.ViewHolder(viewBinding.root)
