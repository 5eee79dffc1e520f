package app.push

import android.app.Dialog
import android.content.Context

/**
 * Clears login state but leaves the activity open.
 */
class NotificationDialogDismiss(private val context: Context) : (Dialog) -> Boolean {
    override fun invoke(dialog: Dialog): Boolean {
        LoginUtils.clearLoginState(context)
        return false
    }

}
