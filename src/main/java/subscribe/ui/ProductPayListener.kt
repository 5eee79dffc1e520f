/*
 * Carries out the pay step after agreement in the retention dialog: it ticks the agreement box,
 * then pays the held product.
 */
package subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

/** Agreeing in the retention dialog's agreement step ticks its box and pays [product] on the product's channel. */
class ProductPayListener(private val dialog: VipExitDetainmentDialog, private val product: ProductEntity) : () -> Unit {
    override fun invoke() {
        // The box is ticked before paying, so the dialog's agreement state already reads as
        // checked when doPay runs.
        dialog.binding.agreementCheck.isChecked = true
        dialog.doPay(product, product.sku.payChannel)
    }
}
