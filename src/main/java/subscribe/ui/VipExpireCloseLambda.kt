/*
 * Close handler for VipExpireDialog: it dismisses the dialog first, then calls clickClose on
 * subDialogCallback when a callback is set.
 */
package subscribe.ui

import android.view.View
import com.base.subscribe.module.product.dialog.VipExpireDialog

class VipExpireCloseLambda(private val dialog: VipExpireDialog) : (View) -> Unit {
    override fun invoke(p1: View) {
        with (dialog) {
            this.dismiss()
            subDialogCallback?.clickClose()
        }
    }
}
