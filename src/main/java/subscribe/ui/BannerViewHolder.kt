/*
 * View holder that keeps its ItemBinding so bind code can reach the item's views.
 */
package subscribe.ui

import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
