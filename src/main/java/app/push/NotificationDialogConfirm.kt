/*
 * Dialog callback that takes the user to the notification settings and closes the permission
 * activity. It returns false on every call.
 */
package app.push

import android.app.Dialog
import android.content.Context
import com.common.pay.push.NotificationPermissionActivity
import subscribe.ui.AppUtils

class NotificationDialogConfirm(
    private val context: Context,
    private val activity: NotificationPermissionActivity,
) : (Dialog) -> Boolean {
    /**
     * The notification settings open before the activity finishes.
     */
    override fun invoke(dialog: Dialog): Boolean {
        AppUtils.openNotificationSettings(context)
        activity.finish()
        return false
    }

}
