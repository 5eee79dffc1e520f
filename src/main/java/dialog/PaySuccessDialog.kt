/*
 * Builds a plain alert whose message depends on two purchase flags from the base dialog.
 */
package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.common.pay.R

/** The pay page's purchase-complete dialog: what the user is now (a lifetime or a renewing VIP). */
class PaySuccessDialog : SubBasePaySuccessDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The lifetime flag is tested first, so it wins when both flags are set. Neither flag
        // gives the generic success text.
        val message = when {
            foreverVipBought -> R.string.str_vip_forever_buy_success
            renewalBought -> R.string.str_vip_renewal_buy_success
            else -> R.string.str_vip_pay_suc
        }
        // The OK button has no listener, so a tap only dismisses the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.str_vip_buy_success_title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
