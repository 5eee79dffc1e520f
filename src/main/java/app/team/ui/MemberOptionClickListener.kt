/*
 * Passes the row's member to the holder's optionListener; a row whose member is null does nothing.
 */
package app.team.ui

import android.view.View

/** The remove mark of a member row hands that member to the list's listener. */
class MemberOptionClickListener(private val item: TeamMemberItem, private val holder: ItemOptionViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        item.member?.let { holder.optionListener.onTeamSelected(it) }
    }
}
