/*
 * On a text item click, a logged-in user is asked to confirm through a message dialog whose OK
 * action is a ClearAccountDialogLambda. A logged-out user gets a login-first toast instead.
 */
package app.account.ui

import android.widget.Toast
import app.settings.TextItem
import app.store.UserCache
import app.ui.ConfirmDialog as MessageDialog
import com.mivozo.camera.R
import com.tools.pay.PaySdk

internal class ShowVipDialogHandler(
    private val fragment: SettingFragment,
) : (Int, TextItem) -> Unit {
    override fun invoke(position: Int, item: TextItem) {
        fragment.activity?.let { activity ->
            val userInfo = UserCache.loadUser()
            // This uses the same login rule as LoginClickHandler: a cached non-empty payment id
            // decides, and otherwise PaySdk is asked.
            val isLoggedIn = userInfo?.paymentThirdPlatformUserId?.let { it.isNotEmpty() } ?: PaySdk.isLogin()
            if (!isLoggedIn) {
                Toast.makeText(fragment.requireContext(), R.string.login_first, Toast.LENGTH_SHORT).show()
                // return@let leaves only the let block, so the dialog is never built.
                return@let
            }
            val dialog = MessageDialog(activity)
            dialog.setMessage(R.string.unsubscribe_pay_status_confirm)
            dialog.setCancelText(R.string.cancel)
            dialog.setOkText(R.string.confirm)
            dialog.onOkClick = ClearAccountDialogLambda(activity, fragment, dialog)
            dialog.show()
        }
    }
}
