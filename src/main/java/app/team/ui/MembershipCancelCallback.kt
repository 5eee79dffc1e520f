/*
 * Dialog confirm action that asks the row holder's listener to refresh.
 */
package app.team.ui

import android.app.Dialog

class MembershipCancelCallback(private val holder: NameItemHolder) : Function1<Dialog, Boolean> {
    override fun invoke(it: Dialog): Boolean {
        holder.optionListener.onRefresh()
        return false
    }
}
