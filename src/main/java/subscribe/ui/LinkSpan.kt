/*
 * Styles a link in the account-binding dialog and, when clicked, invokes PayHelper's dismiss
 * callback.
 */
package subscribe.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.pay.dialog2.AccountBindDialog
import com.base.subscribe.R
import pay.PayHelper

/** The VIP instructions link in the account-binding dialog: opens the VIP service page. */
class LinkSpan(private val dialog: AccountBindDialog) : ClickableSpan() {
    /**
     * Nothing happens if PayHelper.onDismiss is not set.
     */
    override fun onClick(widget: View) {
        PayHelper.onDismiss?.invoke()
    }

    /**
     * Overrides the span's default look: a fixed colour resource and no underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(dialog.context, R.color.color_2782FF)
        ds.isUnderlineText = false
    }
}
