/*
 * Refreshes the fragment's user info, then takes one path: an existing VIP is told so and the
 * activity closes; otherwise the purchase resumes if continuePay is set, or a message is shown.
 */
package app.subscribe

import android.app.Activity
import com.common.pay.R
import com.common.pay.ui.SubMultiProductsFragment
import com.tools.pay.entity.User

internal suspend inline fun afterPayment(fragment: SubMultiProductsFragment, user: User?, activity: Activity, continuePay: Boolean) {
    fragment.updateUserInfo()
    when {
        // A null user is treated as not VIP and falls through to the continuePay check.
        user != null && user.isVip() -> {
            fragment.showToast(R.string.str_pay_already_vip)
            activity.finish()
        }

        continuePay -> {
            fragment.continuePayAfterLogin()
        }

        else -> {
            fragment.showToast(R.string.l_s)
        }
    }
}
