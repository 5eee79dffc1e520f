/*
 * Builds the renewal-agreement alert and fills the hint text with the product's renewal price and
 * period.
 */
package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R
import java.math.BigDecimal

/** Asks the user to accept the automatic renewal of [product] (its renewal price and period) before paying. */
class RenewalProtocolDialog(private val product: ProductEntity?) : SubBaseProtocolDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The price is read as hundredths: 1990 gives 19.9 and 1000 gives 10, and a null product
        // or sku shows 0. Dividing by 100 always terminates, so divide needs no rounding mode.
        val price = BigDecimal.valueOf(product?.sku?.subscribePrice ?: 0L).divide(BigDecimal(100)).toPlainString()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.pay_string_app_protocol_renewal)
            .setMessage(getString(R.string.pay_string_renewal_hint, price, product?.renewalPeriod ?: ""))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.pay_string_protocol_agree) { _, _ -> onConfirm?.invoke() }
            .create()
    }
}
