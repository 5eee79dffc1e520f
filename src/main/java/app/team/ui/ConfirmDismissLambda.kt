/*
 * Dialog callback that hands the owner's member, when there is one, to the holder listener's
 * onTeamSelected and returns false.
 */
package app.team.ui

import android.app.Dialog

class ConfirmDismissLambda(private val owner: TeamMemberItem, private val viewHolder: ItemOptionViewHolder) : (Dialog) -> Boolean {
    override fun invoke(dialog: Dialog): Boolean {
        owner.member?.let { viewHolder.optionListener.onTeamSelected(it) }
        return false
    }
}
