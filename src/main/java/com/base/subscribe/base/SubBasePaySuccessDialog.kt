/*
 * The three flags start false and are set before the dialog is shown. They are protected, so
 * subclasses read them. dismissListener is a separate hook for the dialog's host.
 */
package com.base.subscribe.base

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/** The dialog a paywall shows after a purchase, told what was bought: a one-off, a renewing or a lifetime membership. */
abstract class SubBasePaySuccessDialog : DialogFragment() {
    protected var consumeProductBought = false
    protected var renewalBought = false
    protected var foreverVipBought = false
    var dismissListener: (() -> Unit)? = null

    fun setConsumeProduct(consume: Boolean) {
        consumeProductBought = consume
    }

    fun setRenewal(renewal: Boolean) {
        renewalBought = renewal
    }

    fun setForeverVip(foreverVip: Boolean) {
        foreverVipBought = foreverVip
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after the framework's own dismiss handling. That happens on every
        // dismissal, including a back press or a tap outside.
        dismissListener?.invoke()
    }
}
