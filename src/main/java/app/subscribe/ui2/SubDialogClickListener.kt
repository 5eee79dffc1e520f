/*
 * Handles clicks for five kinds of target, chosen by kind. Kind 0 is the pay button of the product
 * list: it needs a selected product and a network connection, reports the click, then either pays
 * at once or, for a subscription whose agreement box is unchecked, shows an agreement dialog
 * first. The other kinds forward to a cancel-renewal dialog, a push action, a camera switch
 * listener or a watermark dialog.
 */
package app.subscribe.ui2

import agreement.AgreementFragment as AgreementDialog
import app.applog.AnalyticsReporter
import app.applog.ExperimentUtil
import android.view.View
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.template.SubDefaultCancelRenewalDialog
import com.mivozo.camera.home.ui.RecordOptionView
import subscribe.ui.CheckedProductLambda as AgreementConfirmCallback
import subscribe.ui.AppUtils
import subscribe.ui.AppLog2 as LogUtil
import push.PushActionHolder
import app.watermark.WatermarkDialog

class SubDialogClickListener(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val productListFragment = target as ProductListFragment
                val sdkChooseParam = productListFragment.currentPayType()
                val selectedPayItem = productListFragment.viewModel().selectedProduct()
                // With no product selected, nothing is reported or paid; the click is only logged.
                if (selectedPayItem == null) {
                    LogUtil.debug("MultProductFragment", "select skuDetail is null")
                    return
                }
                // Offline clicks stop here with a toast, before any analytics or callback runs.
                if (!AppUtils.getNetworkStateChecker().isConnected()) {
                    Toast.makeText(
                        productListFragment.context,
                        R.string.string_network_error,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                LogUtil.info("XhReport", "event = pay_click")
                // The pay_click event is sent only when the experiment check passes for the
                // current currency mode, while the log line above is written regardless.
                if (ExperimentUtil.isEnabled(AnalyticsReporter.appLogExperimentId, AnalyticsReporter.getCurrencyMode())) {
                    AnalyticsReporter.report("pay_click", null, false)
                }
                // The callback hears of the click before the agreement check, so it is told even
                // when payment then waits for agreement.
                productListFragment.subCallback?.clickPay(
                    productListFragment.source,
                    selectedPayItem.createRealPayProductEntity(sdkChooseParam)
                )
                // A non-subscription product, or a checked agreement box, skips the dialog and
                // pays directly.
                if (selectedPayItem.isSubProduct && !productListFragment.binding().checkAgreement.isChecked) {
                    val shownDialog = productListFragment.agreementDialog
                    // If a dialog is already showing, the click does nothing more; a hidden or
                    // missing one is rebuilt.
                    if (shownDialog == null || !shownDialog.isShowing) {
                        // The dialog is rebuilt from a fresh read of the selected product; with no
                        // context, whatever dialog was stored before is kept and shown.
                        productListFragment.viewModel().selectedProduct()?.let { itPayEntity ->
                            productListFragment.context?.let { context ->
                                val dialog = AgreementDialog(
                                    context,
                                    itPayEntity,
                                    AgreementConfirmCallback(productListFragment, itPayEntity)
                                )
                                dialog.onAgreeListener = productListFragment.agreeListener
                                productListFragment.agreementDialog = dialog
                            }
                        }
                        productListFragment.agreementDialog?.show()
                    }
                } else {
                    productListFragment.doPay(selectedPayItem, sdkChooseParam)
                }
                return
            }

            1 -> {
                val proCloseDialog = target as SubDefaultCancelRenewalDialog
                SubDefaultCancelRenewalDialog.onButtonClick(proCloseDialog, view)
                return
            }

            2 -> {
                val holderOnClick = target as PushActionHolder
                holderOnClick.onAction.invoke()
                return
            }

            3 -> {
                val recordOptionView = target as RecordOptionView
                recordOptionView.onRecordOptionListener?.onSwitchCameraClick()
                return
            }

            else -> {
                val watermarkDialog = target as WatermarkDialog
                // The changed flag is set before the underlying dialog is dismissed.
                watermarkDialog.changed = true
                watermarkDialog.dialog.dismiss()
                return
            }

        }
    }
}
