/*
 * Wraps AlertDialog.Builder with two ways to set the positive button. setConfirmButton only
 * records a text and a View callback. show then adds the button with no listener, shows the dialog
 * and replaces the button's click handler, so the callback receives the button view and the dialog
 * is dismissed afterwards. setOkButton and setNegativeButton pass DialogInterface listeners
 * straight to the builder.
 */
package com.tools.pay

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View

/** The pay SDK's message dialog: a message, a confirm button and optional OK/cancel buttons. */
class AlertDialogBuilder(activity: Activity) {
    private val builder = AlertDialog.Builder(activity)
    private var confirmText: CharSequence? = null
    private var confirmClick: ((View) -> Unit)? = null
    private var dismissListener: ((DialogInterface) -> Unit)? = null
    private var dialog: AlertDialog? = null

    fun setMessage(message: CharSequence?) = apply { builder.setMessage(message) }

    fun withMessage(message: CharSequence?) = setMessage(message)

    /** The confirm button: runs [onClick] with the button, then closes the dialog. */
    fun setConfirmButton(text: CharSequence, onClick: ((View) -> Unit)?) = apply {
        confirmText = text
        confirmClick = onClick
    }

    fun setPositiveButton(text: CharSequence, onClick: ((View) -> Unit)?) = setConfirmButton(text, onClick)

    fun setOkButton(text: CharSequence, onClick: ((DialogInterface, Int) -> Unit)?) = apply {
        builder.setPositiveButton(text, onClick?.let { DialogInterface.OnClickListener(it) })
    }

    fun setNegativeButton(text: CharSequence, onClick: ((DialogInterface, Int) -> Unit)?) = apply {
        builder.setNegativeButton(text, onClick?.let { DialogInterface.OnClickListener(it) })
    }

    fun setOnDismissListener(listener: (DialogInterface) -> Unit) = apply { dismissListener = listener }

    fun show(): AlertDialog {
        // This is set at show time, so a confirm button replaces any positive button given earlier
        // by setOkButton.
        confirmText?.let { builder.setPositiveButton(it, null) }
        val shown = builder.create()
        // The field is read when the dialog closes, so a dismiss listener set after show still
        // takes effect.
        shown.setOnDismissListener { dismissListener?.invoke(it) }
        dialog = shown
        shown.show()
        // The button exists only after show, so its handler can be replaced only here. Replacing
        // it drops AlertDialog's automatic dismissal, which onViewClick then does itself after the
        // callback.
        if (confirmText != null) {
            shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onViewClick(this, it) }
        }
        return shown
    }

    companion object {
        @JvmStatic
        fun onViewClick(builder: AlertDialogBuilder, view: View) {
            builder.confirmClick?.invoke(view)
            builder.dialog?.dismiss()
        }

        @JvmStatic
        fun handleClick(builder: AlertDialogBuilder, view: View?) {
            // A null view is ignored: neither the callback nor the dismissal runs.
            if (view != null) onViewClick(builder, view)
        }
    }
}
