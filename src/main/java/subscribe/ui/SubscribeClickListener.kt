/*
 * Pays for the expiry dialog's product when its subscribe button is clicked, on the pay type its
 * channel config picks.
 */
package subscribe.ui

import android.view.View
import com.base.subscribe.module.product.dialog.VipExpireDialog

/** The expiry dialog's subscribe button: pays the dialog's product on the first channel of its config that prices it. */
class SubscribeClickListener(private val dialog: VipExpireDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // Nothing happens while the dialog has no product.
        val product = dialog.productEntity ?: return
        dialog.doPay(product, dialog.payChanelConfig().payTypeFor(product))
    }
}
