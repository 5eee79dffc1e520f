/*
 * Runs once user info comes back after a purchase: it hides the loading indicator and logs the VIP
 * state. If the user is now VIP, it shows a toast and a success dialog whose close callback
 * finishes the activity. Lifetime SKUs get ForeverVipBuySuccessDialog, and all other SKUs get
 * AutoRenewalVipBuySuccessDialog.
 */
package subscribe.ui

import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.tools.pay.entity.Sku
import app.subscribe.ui2.SingleProductFragment
import subscribe.ui.AppLog2 as LogUtil

class PurchaseSuccessCallback(private val fragment: SingleProductFragment,
                              private val sku: Sku
) : (UserInfo?) -> Unit {
    override fun invoke(p1: UserInfo?) {
        with(fragment) {
            dismissLoading()
            LogUtil.log("SingleProductFragment", "vip状态:${p1?.isVip}")
            // Null user info or a non-VIP result only hides loading and logs; no toast or dialog
            // appears.
            p1?.apply {
                if (isVip) {
                    Toast.makeText(activity, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
                    if (PaySdkManager.isForeverVipSku(sku)) {
                        ForeverVipBuySuccessDialog.newInstance().showDialog(parentFragmentManager) {
                            activity?.finish()
                        }
                    } else {
                        AutoRenewalVipBuySuccessDialog.newInstance().showDialog(parentFragmentManager) {
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
    }

}
