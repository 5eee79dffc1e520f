/*
 * Checks account validity when invoked. It runs CheckAccountTask on the IO dispatcher inside the
 * fragment's lifecycle scope. On success it shows a toast and refreshes user info, the profile
 * display and the VIP state; otherwise it shows a failure toast.
 */
package app.account.ui

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import account.CheckAccountTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 账号有效性校验
 */
class AccountCheckLaunchLambda(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            // Runs the task off the main thread; the coroutine then resumes in the lifecycle scope
            // for the toast and view updates.
            val result = withContext(Dispatchers.IO, CheckAccountTask())
            if (result as Boolean) {
                Toast.makeText(fragment.requireContext(), R.string.account_check_success, Toast.LENGTH_SHORT).show()
                fragment.loadUserInfo(false)
                fragment.updateUserInfo()
                fragment.updateVipState(false)
            } else {
                Toast.makeText(fragment.requireContext(), R.string.account_check_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
