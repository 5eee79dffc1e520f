/*
 * Click handler for the VIP card: it opens the products page with source "setting" and passes an
 * OpenVipInfoAction for the clicked view.
 */
package app.account.ui

import android.view.View
import pay.PayHelper
import pay.openProductsPage

class VipInfoClick(private val fragment: SettingFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.requireActivity().let { activity ->
            PayHelper.openProductsPage(activity, "setting", OpenVipInfoAction(it))
        }
    }
}
