/*
 * Function object whose behaviour is chosen by kind. For kind 0 it builds the clickable notice
 * text of an AgreementFragment from a price string; any other kind stores the string into a
 * Ref.ObjectRef. Each branch casts the payload, so a payload that does not match the kind throws
 * ClassCastException.
 */
package subscribe.ui

import agreement.AgreementFragment
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import kotlin.jvm.internal.Ref

class PriceTextUpdater (private val kind:Int,private val payload:Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
        p1 as String
        payload as AgreementFragment
        // Both protocol titles are wrapped in 《》 and put into the notice template with the price
        // and renewal period. The same bracketed strings are searched for afterwards, so they must
        // match the text exactly.
        val a2 = "《${payload.getProtocolText(R.string.string_protocol_vip_service)}》"
        val a3 = "《${payload.getProtocolText(R.string.string_protocol_renewal)}》"
        val namae = payload.context.getString(R.string.str_member_notice_bottom, p1, payload.product.renewalPeriod, a2, a3)

        val bottom: SpannableString = SpannableString(namae)
        // 需要设置点击事件的字符串在整个字符串中的开始和结束位置
        val startPosition = namae.indexOf(a3)
        val length = a3.length

        val vipServicePosition = namae.indexOf(a2)
        val vipLength = a2.length

        // 设置点击事件
        val clickableSpan = RenewalProtocolClickListener(payload, payload.color)


        // 设置ClickableSpan到SpannableString中
        bottom.setSpan(clickableSpan, startPosition, startPosition + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置ClickableSpan到SpannableString中
        bottom.setSpan(ProtocolLinkClickListener(
            payload,
            payload.color
        ), vipServicePosition, vipServicePosition + vipLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A transparent highlight hides the background the TextView would show when a link is
        // tapped.
        payload.binding.tvContent.highlightColor = ContextCompat.getColor(
            payload.context,
            R.color.transparent
        )
        // 将SpannableString设置给TextView
        payload.binding.tvContent.text = bottom

        // 设置LinkMovementMethod使得ClickableSpan能够被点击
        payload.binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

            }else -> {
                // Any non-zero kind writes p1 into the shared reference, the same as
                // TagSetterLambda.
                p1 as String
                (payload as Ref.ObjectRef<String>).element = p1
            }
        }
    }
}
