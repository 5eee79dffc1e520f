/*
 * Holds the state a selling dialog shares with its host: the subclass fills productEntity and
 * skuList, the host sets subDialogCallback, and doPay starts the purchase through PaySdk. A
 * purchase held back for login waits in pendingProduct and pendingPayType until doPay clears
 * pendingProduct. Success goes to a SkuPurchaseCallback built with this dialog; failure goes
 * straight to payFailed.
 */
package com.base.subscribe.dialog

import androidx.fragment.app.DialogFragment
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.tools.pay.PaySdk
import subscribe.ui.SkuPurchaseCallback
import subscribe.ui.PayChannelConfigHolder

/**
 * Base of the pay module's dialogs that sell a product (exit retention, expiry): the product shown, the purchase
 * that waits for a login, and the host's callback.
 */
abstract class BaseSubDialog : DialogFragment() {
    /** What the dialog reports to its host. */
    interface SubDialogCallback {
        fun clickClose()
        fun clickPay(entity: ProductEntity?)
        fun loginSuccess(info: UserInfo?)
        fun onDismiss()
        fun onLogin(): Boolean
        fun payFailed(entity: ProductEntity?, code: Int, msg: String)
        fun paySuccess(entity: ProductEntity?)
    }

    var subDialogCallback: SubDialogCallback? = null
    var productEntity: ProductEntity? = null

    /** A purchase held back until the user logged in, and its pay channel. */
    var pendingProduct: ProductEntity? = null
    var pendingPayType = 0

    /** The page name the dialog's products are asked for. */
    open fun getPageName(): String = ""

    /** The products the dialog offers, as skuQueryCoroutine last loaded them. */
    val skuList = ArrayList<Any?>()

    /** The page whose products skuQueryCoroutine loads: the dialog's own. */
    open fun retainSkuGroupId(): String = getPageName()

    open fun payChanelConfig(): PayChanelConfig = PayChannelConfigHolder.defaultConfig

    /**
     * Pays [product] on [payType]; the result goes to the callback (a paid one once the user's info is fresh), and a
     * paid dialog closes.
     */
    fun doPay(product: ProductEntity, payType: Int) {
        // The channel's SKU wins over the displayed one; with neither, the call returns without
        // telling the callback anything.
        val sku = product.getPaySku(payType) ?: product.sku ?: return
        pendingProduct = null
        // clickPay fires before the SDK call, so the host hears of the tap even when the purchase
        // then fails.
        subDialogCallback?.clickPay(product)
        PaySdk.pay(activity, sku, paySuccess = SkuPurchaseCallback(skuList.indexOf(sku), product, this),
            payFail = { _, code, msg -> subDialogCallback?.payFailed(product, code, msg) })
    }

    companion object {
        /** Closes [dialog] if it is still shown, also after its state was saved. */
        @JvmStatic
        fun safeDismiss(dialog: DialogFragment) {
            if (dialog.isAdded) dialog.dismissAllowingStateLoss()
        }
    }
}
