/*
 * Cancels the account once the user confirms. The lambda starts a coroutine in the activity's
 * lifecycle scope and shows a loading dialog stored on the fragment, then unregisters through
 * PaySdk off the main thread. On success it clears local data, reloads user info and closes the
 * confirm dialog.
 */
package app.account.ui

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.ConfirmDialog
import com.tools.pay.PaySdk
import app.phonelogin.ui.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 清除账号
 */
class ClearAccountDialogLambda(
    private val activity: FragmentActivity,
    private val fragment: SettingFragment,
    private val dialog: ConfirmDialog
) : (android.app.Dialog) -> Boolean {
    override fun invoke(p1: android.app.Dialog): Boolean {
        activity.lifecycleScope.launch {
            // The loading dialog is created once and kept on the fragment, so later calls and the
            // Huawei login listener reuse it; with no attached activity, none is shown.
            if (fragment.dialogHolder == null) {
                fragment.activity?.let {
                    fragment.dialogHolder = LoadingDialog(it)
                }
            }
            fragment.dialogHolder?.show()
            // The account is cancelled on the IO dispatcher; the UI work after it resumes on the
            // main thread.
            val result = withContext(Dispatchers.IO) { PaySdk.unregister() }
            if (result) {
                PaySdk.clearAll()
                Toast.makeText(fragment.requireContext(), R.string.account_clear_success, Toast.LENGTH_SHORT).show()
                fragment.loadUserInfo(false)
                dialog.dismiss()
            } else {
                Toast.makeText(fragment.requireContext(), R.string.account_clear_failed, Toast.LENGTH_SHORT).show()
            }
            // Dismissed on both branches, so the loading dialog never outlives the request.
            fragment.dialogHolder?.dismiss()
        }
        // Returns at once, before the launched coroutine has finished.
        return false
    }
}
