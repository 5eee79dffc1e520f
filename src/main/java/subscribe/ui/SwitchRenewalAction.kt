/*
 * Action chosen by id. With 0 it finishes the SingleProductFragment's activity and returns Unit.
 * Any other id inflates DialogAutoRenewalNoticeBinding from the dialog's layoutInflater and
 * returns that binding. The holder must match the id, or the cast throws.
 */
package subscribe.ui

import android.view.View
import agreement.AgreementFragment as AutoRenewalNoticeDialog
import agreement.DialogAgreementBinding as DialogAutoRenewalNoticeBinding
import app.subscribe.ui2.SingleProductFragment

class SwitchRenewalAction(private val holder: View.OnCreateContextMenuListener, private val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                holder as SingleProductFragment
                holder.requireActivity().finish()
                return Unit
            }
            else -> {
                holder as AutoRenewalNoticeDialog
                return DialogAutoRenewalNoticeBinding.inflate(holder.layoutInflater)
            }
        }

    }

}
