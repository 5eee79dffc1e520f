/*
 * Calls onRefresh on the holder's optionListener and returns false, which HorizontalDialog's
 * buttons take as the signal to dismiss.
 */
package app.team.ui

import android.app.Dialog

/** Confirming the quit dialog of a member row quits the team through the list's listener; the dialog then closes. */
class OkClickListener(private val data: TeamMemberItem, private val owner: ItemOptionViewHolder) : (Dialog) -> Boolean {
    override fun invoke(dialog: Dialog): Boolean {
        owner.optionListener.onRefresh()
        return false
    }
}
