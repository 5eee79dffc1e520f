/*
 * Clickable text span that runs the PayHelper buy hook, if one is set, when tapped, and paints its
 * text in the color_ua color with no shadow.
 */
package app.pay.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.common.pay.R
import pay.PayHelper

class CallbackClickSpan(private val dialog: SubRenewalDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        PayHelper.onBuyClick?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = dialog.context.resources.getColor(R.color.color_ua)
        ds.clearShadowLayer()
    }
}
