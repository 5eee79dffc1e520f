/*
 * Handles a click from SettingFragment. If the user counts as logged in, it shows a LogoutDialog
 * whose confirm listener is an AccountCheckLaunchLambda. Otherwise it reports an open_login event,
 * checks for an internet-capable network and starts one-key phone login. Setting firstLoad lets
 * repeatOnResumedVip toast the login result on the next resume.
 */
package app.account.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import app.subscribe.LogoutDialog
import app.network.ConnectivityHolder
import app.store.UserCache
import com.mivozo.camera.R
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.PaySdk
import pay.PayHelper

/**
 * Implements (View) -> Unit, so an instance can be passed directly as a click listener.
 */
internal class LoginClickHandler(
    private val fragment: SettingFragment,
    private val owner: LifecycleOwner,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val userInfo = UserCache.loadUser()
        // A cached payment user id decides; only without one is the SDK's own state asked
        val isLogin = userInfo?.paymentThirdPlatformUserId?.let { it.isNotEmpty() } ?: PaySdk.isLogin()
        // A cached but empty id gives false here without asking PaySdk; only a missing user or a
        // null id falls back to PaySdk.isLogin().
        if (isLogin) {
            val dialog = LogoutDialog(fragment.requireActivity())
            dialog.confirmListener = AccountCheckLaunchLambda(fragment)
            dialog.show()
        } else {
            PayHelper.payCallback?.invoke("open_login", "source", "setting", 0)
            // This is set before the network check, so it stays true even when that check fails
            // and login never starts.
            fragment.firstLoad = true
            val context = fragment.requireContext()
            val hasNetwork = run {
                // The ConnectivityManager is fetched once and kept in the shared
                // ConnectivityHolder for later calls.
                if (ConnectivityHolder.connectivityManager == null) {
                    ConnectivityHolder.connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                }
                // The result is true only when an active network exists and reports internet
                // capability; no manager, no active network or no capabilities all give false.
                ConnectivityHolder.connectivityManager?.run {
                    activeNetwork?.let { getNetworkCapabilities(it) }?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                } == true
            }
            if (!hasNetwork) {
                // The failure is reported through the pay callback first, and then the method
                // returns without starting login.
                PayHelper.payCallback?.invoke("fail", "login_fail", "-1_net_err", 0)
                Toast.makeText(context, R.string.login_failed, Toast.LENGTH_SHORT).show()
                return
            }
            val activity = fragment.requireActivity()
            // The callback is registered before startOneKeyLogin so the login result reaches
            // LoginResultHandler.
            PhoneLoginHelper.setLoginCallBack(LoginResultHandler(context, fragment))
            PhoneLoginHelper.startOneKeyLogin(activity)
        }
    }
}
