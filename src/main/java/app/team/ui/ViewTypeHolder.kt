/*
 * Carries a view type, expanded flag, view and listener into onCreateViewHolder's choice of
 * holder.
 */
package app.team.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewTypeHolder(
    val viewType: TeamMemberAdapter.ViewType,
    val expanded: Boolean,
    itemView: View,
    val optionListener: OptionListener
) : RecyclerView.ViewHolder(itemView)
