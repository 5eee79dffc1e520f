/*
 * A subscription renewal dialog that, each time it starts, builds its notice text from the
 * product's price and renewal period, turns the two bracketed agreement titles inside it into
 * clickable spans, and wires the buttons. Confirm runs onConfirm and dismisses through
 * DispatchClickListener; cancel dismisses through DialogClickListener.
 */
package app.subscribe.ui

import android.app.Activity
import android.app.Dialog
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import java.math.BigDecimal
import java.math.RoundingMode
import subscribe.ui.LinkClickSpan
import subscribe.ui.ProtocolClickableSpan

class VipRenewalDialog(
    context: Activity, val product: ProductEntity
) : Dialog(context, R.style.SubDialogStyle) {

    val noticeText: String = ""
    val hintText: String = ""
    /**
     * Read at click time by DispatchClickListener action 0, so it only has to be set before
     * confirm is pressed.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        val tvNotice = findViewById<TextView>(R.id.sub_renewal_notice)
        val confirm = findViewById<View>(R.id.sub_confirm)
        val cancel = findViewById<View>(R.id.sub_cancel)

        // subscribePrice is taken as hundredths and cut to two decimals, so 1999 gives 19.99.
        val priceValue = BigDecimal(product.sku.subscribePrice).divide(BigDecimal(100), 2, RoundingMode.DOWN)
        // Days of -1 or 0 leave the renewal period out of the text.
        val durationPart = if (product.sku.days == -1 || product.sku.days == 0) "" else product.renewalPeriod
        val vipServiceText = "《" + context.getString(R.string.string_protocol_vip_service) + "》"
        val agreementText = "《" + context.getString(R.string.string_protocol_renewal) + "》"
        val content = context.getString(R.string.str_member_notice_bottom, priceValue, durationPart, vipServiceText, agreementText)
        val spannableString = SpannableString(content)
        // Spans are placed by finding the same bracketed strings that were formatted in; if a
        // title is absent, indexOf gives -1 and setSpan throws.
        val start1 = content.indexOf(agreementText)
        val start2 = content.indexOf(vipServiceText)
        val clickableSpan = ProtocolClickableSpan(this)
        val customClickableSpan = LinkClickSpan(this)
        spannableString.setSpan(clickableSpan, start1, start1 + agreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(customClickableSpan, start2, start2 + vipServiceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // The transparent highlight hides the tap colour on the links, and LinkMovementMethod is
        // what lets the spans receive clicks.
        tvNotice?.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        tvNotice?.text = spannableString
        tvNotice?.movementMethod = LinkMovementMethod.getInstance()

        confirm?.setOnClickListener(DispatchClickListener(0, this))
        cancel?.setOnClickListener(DialogClickListener(this, 0))
    }
}
