/*
 * Routes a click to one of three dialogs chosen by action: 0 dismisses a VipRenewalDialog, 1 goes
 * to AutoRenewalVipBuySuccessDialog.handleClick, and any other value goes to
 * VipAccountDialog.handleClick.
 */
package app.subscribe.ui

import android.view.View
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.tools.pay.ui.VipAccountDialog

class DialogClickListener(val listener: View.OnCreateContextMenuListener, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // listener must be the type that action expects, or the cast throws ClassCastException.
        when (action) {
            0 -> {
                with(listener as VipRenewalDialog) {
                    dismiss()
                }
            }

            1 -> {
                AutoRenewalVipBuySuccessDialog.handleClick(listener as AutoRenewalVipBuySuccessDialog, v)
            }

            else -> {
                VipAccountDialog.handleClick(listener as VipAccountDialog, v)
            }
        }
    }

}
