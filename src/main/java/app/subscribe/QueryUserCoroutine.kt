/*
 * Runs the account check on the IO dispatcher and reports the result in a toast. On success it
 * also starts the device check and refreshes the user info.
 */
package app.subscribe

import android.widget.Toast
import com.common.pay.R
import com.common.pay.ui.SubMultiProductsFragment
import account.CheckAccountTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun queryUserCoroutine(fragment: SubMultiProductsFragment) {
    // withContext returns to the caller's context afterwards, so the toasts and UI updates below
    // run there, not on IO.
    val res = withContext(Dispatchers.IO, CheckAccountTask())
    if (res) {
        // requireContext throws if the fragment is no longer attached when the check finishes.
        Toast.makeText(fragment.requireContext(), R.string.l_s_o, Toast.LENGTH_SHORT).show()
        SubscribeViewModel.checkHuaweiDevice(fragment.viewModel)
        fragment.updateUserInfo()
    } else {
        Toast.makeText(fragment.requireContext(), R.string.l_f_k, Toast.LENGTH_SHORT).show()
    }
}
