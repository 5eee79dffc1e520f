/*
 * Ends a failed payment on the single-product page by closing its loading and showing a short
 * toast.
 */
package common

import android.widget.Toast
import app.subscribe.ui2.SingleProductFragment
import com.base.subscribe.R
import com.tools.pay.entity.Sku

/** The single product's payment failed: the loading closes and the failure is shown. */
class PayFailureCallback(private val fragment: SingleProductFragment) : (Sku, Int, String) -> Unit {
    override fun invoke(sku: Sku, code: Int, msg: String) {
        // The loading closes first, so it closes even when no toast can be shown.
        fragment.dismissLoading()
        // context is null once the fragment is detached, and then no toast appears.
        fragment.context?.let { Toast.makeText(it, R.string.str_pay_failed, Toast.LENGTH_SHORT).show() }
    }
}
