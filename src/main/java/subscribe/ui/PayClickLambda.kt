/*
 * Handles the pay button in VipExitDetainmentDialog. Once the agreement box is checked, it logs,
 * optionally reports a pay_click event and starts payment for the product. Otherwise it shows an
 * agreement dialog that carries a ProductPayListener for the dialog's own product.
 */
package subscribe.ui

import android.view.View
import agreement.AgreementFragment
import app.applog.AnalyticsReporter
import app.applog.ExperimentUtil
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class PayClickLambda(private val dialog: VipExitDetainmentDialog, private val entity: ProductEntity) : (View) -> Unit {
    override fun invoke(view: View) {
        val dialog = dialog
        if (dialog.binding.agreementCheck.isChecked) {
            val chn = entity.sku.payChannel
            AppLog2.log(
                "XhReport",
                "event = pay_click"
            )
            // The analytics report is sent only when the experiment check passes for the current
            // currency mode.
            if (ExperimentUtil.isEnabled(
                    AnalyticsReporter.appLogExperimentId,
                    AnalyticsReporter.getCurrencyMode()
                )
            ) {
                AnalyticsReporter.report(
                    "pay_click",
                    null as HashMap<String?, Any?>?,
                    false
                )
            }
            dialog.doPay(entity, chn)
            return
        }

        val current = dialog.agreementDialog
        // A click while the agreement dialog is already showing is ignored, so no second copy
        // opens.
        if (current?.isShowing == true) return

        // A new agreement dialog replaces the stored one only when both the product and the
        // context exist; otherwise any earlier dialog is shown again.
        val product = dialog.productEntity
        if (product != null) {
            val ctx = dialog.context
            if (ctx != null) {
                val agreement = AgreementFragment(ctx, product, ProductPayListener(dialog, product))
                agreement.styleRes = dialog.styleRes
                dialog.agreementDialog = agreement
            }
        }
        dialog.agreementDialog?.show()
    }
}
