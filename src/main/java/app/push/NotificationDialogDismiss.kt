package app.push

import android.app.Dialog
import android.content.Context
import subscribe.ui.AppUtils

/**
 * Opens the notification settings but leaves the activity open.
 */
class NotificationDialogDismiss(private val context: Context) : (Dialog) -> Boolean {
    override fun invoke(dialog: Dialog): Boolean {
        AppUtils.openNotificationSettings(context)
        return false
    }

}
