package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R
import java.math.BigDecimal

/**
 * Asks the user to accept the automatic renewal of a product (its renewal price and period) before paying; both travel
 * in the arguments, so the dialog can be recreated.
 */
class RenewalProtocolDialog() : SubBaseProtocolDialog() {
    constructor(product: ProductEntity?) : this() {
        arguments = Bundle().apply {
            putLong("price", product?.sku?.subscribePrice ?: 0L)
            putString("period", product?.renewalPeriod ?: "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val price = BigDecimal.valueOf(requireArguments().getLong("price")).divide(BigDecimal(100)).toPlainString()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.pay_string_app_protocol_renewal)
            .setMessage(getString(R.string.pay_string_renewal_hint, price, requireArguments().getString("period")))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.pay_string_protocol_agree) { _, _ -> onConfirm?.invoke() }
            .create()
    }
}
