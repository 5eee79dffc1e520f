/*
 * Base of a retention dialog fragment: the subclass loads its offer in fetchExitProduct and
 * reports purchases through payCallBack, while the base only routes the close.
 * setOnDismissListener and showDialog write the same field, so onDismiss calls whichever listener
 * was set last, after the fragment's own dismissal.
 */
package com.base.subscribe.base.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.base.subscribe.bean.ProductEntity

/** The dialog that asks a user leaving a paywall to stay, with an offer of its own that the subclass loads and sells. */
abstract class SubBaseRetainDialog : DialogFragment() {
    interface OnPayCallBack {
        fun onSuccess(product: ProductEntity)
        fun onFailed(code: Int, msg: String)
    }

    /**
     * Set by the host; nothing in this base class calls it.
     */
    var payCallBack: OnPayCallBack? = null
    private var onDismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    /** Loads the dialog's offer. */
    abstract fun fetchExitProduct()

    /** Shows the dialog; [onDismiss] runs when it closes, in place of a listener set before. */
    fun showDialog(manager: FragmentManager, onDismiss: () -> Unit) {
        onDismissListener = onDismiss
        show(manager, "SubBaseRetainDialog")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
