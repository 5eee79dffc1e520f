/*
 * Click handler that opens the logout dialog for a logged-in user, with a user refresh set as its
 * confirm action. For anyone else it reports an "open_login" event and starts login.
 */
package app.subscribe

import android.view.View
import com.common.pay.ui.SubMultiProductsFragment
import com.tools.pay.PaySdk
import app.store.UserCache
import pay.PayHelper

class SubscribeClickHandler(
    private val fragment: SubMultiProductsFragment,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // A cached id decides the result alone: "abc" gives true and "" gives false, with no SDK
        // call. The SDK's login state is used only when there is no cached user or id.
        val loggedIn = UserCache.loadUser()?.paymentThirdPlatformUserId?.let { id ->
            id.length > 0
        } ?: PaySdk.isLogin()
        if (loggedIn) {
            val dialog = LogoutDialog(fragment.requireActivity())
            dialog.confirmListener = RefreshUserAction(
                fragment
            )
            dialog.show()
        } else {
            PayHelper.payCallback?.invoke("open_login", "source", fragment.sourcePage, 0)
            fragment.startLogin(false)
        }
    }
}
