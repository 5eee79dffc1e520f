/*
 * Dialog confirm action that forwards to the row holder's listener logout.
 */
package app.team.ui

import android.app.Dialog

class LogoutCallback(private val holder: NameItemHolder) : Function1<Dialog, Boolean> {
    override fun invoke(it: Dialog): Boolean {
        holder.optionListener.logout()
        return false
    }
}
