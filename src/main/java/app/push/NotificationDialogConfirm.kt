package app.push

import android.app.Dialog
import android.content.Context
import com.common.pay.push.NotificationPermissionActivity

class NotificationDialogConfirm(
    private val context: Context,
    private val activity: NotificationPermissionActivity,
) : (Dialog) -> Boolean {
    /**
     * Login state is cleared before the activity finishes.
     */
    override fun invoke(dialog: Dialog): Boolean {
        LoginUtils.clearLoginState(context)
        activity.finish()
        // Returns false, as every handler here does.
        return false
    }

}
