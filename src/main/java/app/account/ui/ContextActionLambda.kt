package app.account.ui

import app.ui.ConfirmDialog
import subscribe.ui.AppUtils

/**
 * 打开通知设置
 */
class ContextActionLambda(private val dialog: ConfirmDialog) : (android.app.Dialog) -> Boolean {
    override fun invoke(p1: android.app.Dialog): Boolean {
        // Uses the confirm dialog's context, not the dialog passed in.
        AppUtils.openNotificationSettings(dialog.context)
        return false
    }
}
