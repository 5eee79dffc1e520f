/*
 * Each time the owner reaches RESUMED, refreshes the fragment's VIP state and user info and asks
 * for a subscription refresh. When LoginClickHandler set firstLoad, it first shows a success toast
 * if the user now counts as logged in, then clears the flag. This limits the toast to at most one
 * per login attempt.
 */
package app.account.ui

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.store.UserCache
import com.mivozo.camera.R
import com.tools.pay.PaySdk
import pay.PayHelper
import pay.isVip

internal suspend fun repeatOnResumedVip(owner: LifecycleOwner, fragment: SettingFragment) {
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (fragment.firstLoad) {
            val userInfo = UserCache.loadUser()
            val isLoggedIn = userInfo?.paymentThirdPlatformUserId?.let { it.isNotEmpty() } ?: PaySdk.isLogin()
            if (isLoggedIn) {
                Toast.makeText(fragment.requireContext(), R.string.login_success, Toast.LENGTH_SHORT).show()
            }
            fragment.firstLoad = false
        }
        val vipState = PayHelper.isVip()
        fragment.updateVipState(vipState)
        fragment.updateUserInfo()
        fragment.viewModel?.refreshSubscribed()
    }
}
