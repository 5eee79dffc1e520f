/*
 * Runs after the single-product payment succeeds: it reports the paid channel, then fetches the
 * user again with PurchaseSuccessCallback.
 */
package common

import app.subscribe.ui2.SingleProductFragment
import com.base.subscribe.UserManager
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import subscribe.ui.AppUtils
import subscribe.ui.PurchaseSuccessCallback

/** The single product was paid: reported, the user is refreshed and the purchase-complete dialog follows. */
class PaySuccessCallback(private val fragment: SingleProductFragment, private val sku: Sku) : (Sku) -> Unit {
    override fun invoke(paid: Sku) {
        // The channel comes from the paid sku passed in. The sku given at construction is the one
        // handed to PurchaseSuccessCallback.
        AppUtils.reportPaySuccess(paid.payChannel)
        UserManager.fetchUserInfo(PurchaseSuccessCallback(fragment, sku))
    }
}
