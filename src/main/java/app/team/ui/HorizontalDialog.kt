/*
 * Builds a ConfirmDialog through chained setters, each returning the builder, and shows it with
 * show; the dialog itself is made when the Builder is.
 */
package app.team.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import app.team.ConfirmDialog

/** The team's two-button question dialog, built step by step on the team dialog. */
object HorizontalDialog {
    class Builder(context: Context) {
        private val dialog = ConfirmDialog(context)

        fun setTitle(title: String) = apply { dialog.setDescription(title) }

        fun setMessage(message: String) = apply {
            dialog.binding.subtitleView.text = message
            dialog.binding.subtitleView.visibility = View.VISIBLE
        }

        fun setCancelable(cancelable: Boolean) = apply { dialog.setCancelable(cancelable) }

        /**
         * The right button is the binding's subtitle view; its label comes from the string
         * resource and its click runs action.
         */
        fun setRightOnClickListener(@StringRes text: Int, action: ((Dialog) -> Boolean)?) = apply {
            dialog.setSubtitle(dialog.context.getString(text))
            onClick(dialog.binding.subtitle, action)
        }

        fun setLeftOnClickListener(@StringRes text: Int, action: ((Dialog) -> Boolean)?) = apply {
            dialog.setTitle(dialog.context.getString(text))
            onClick(dialog.binding.title, action)
        }

        /** A button closes the dialog unless its action returns true. */
        private fun onClick(button: View, action: ((Dialog) -> Boolean)?) =
            button.setOnClickListener { if (action?.invoke(dialog) != true) dialog.dismiss() }

        fun show() = dialog.show()
    }
}
