package app.account.ui

import app.ui.ConfirmDialog
import app.push.LoginUtils

/**
 * 退出登录
 */
class ContextActionLambda(private val dialog: ConfirmDialog) : (android.app.Dialog) -> Boolean {
    override fun invoke(p1: android.app.Dialog): Boolean {
        // Logout uses the confirm dialog's context, not the dialog passed in.
        LoginUtils.logout(dialog.context)
        return false
    }
}
