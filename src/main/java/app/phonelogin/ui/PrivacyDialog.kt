/*
 * Builds an agreement prompt whose message shows the two titles in 《》 as tappable spans, with
 * agree and cancel buttons; agreeing calls onConfirm, and cancelling only closes the dialog.
 */
package app.phonelogin.ui

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.callaren.phonelogin.R
import kotlin.jvm.internal.Ref
import subscribe.ui.AppUtils

/**
 * Asks for the agreement before a login: the two titles link to their pages, agreeing runs [onConfirm].
 */
class PrivacyDialog(context: Context, val onConfirm: (() -> Unit)?) : AlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The titles sit in Ref holders, and the holders, not the strings, are handed to the span
        // objects.
        val privacy = Ref.ObjectRef<String>().apply { element = context.getString(R.string.str_pl_privacy_policy) }
        val protocol = Ref.ObjectRef<String>().apply { element = context.getString(R.string.str_pl_str_protocol) }
        val privacyText = "《${privacy.element}》"
        val protocolText = "《${protocol.element}》"
        val text = context.getString(R.string.str_pl_code_verify_user_info, privacyText, protocolText)
        val color = ContextCompat.getColor(context, R.color.color_2782FF)
        // Title, message and buttons are set before super.onCreate, which builds the dialog's
        // views from them.
        setTitle(R.string.str_pl_verify_dialog_title)
        setMessage(SpannableString(text).apply {
            // The format string must contain both wrapped titles, or indexOf gives -1 and setSpan
            // throws. E.g. a title at index 10 with length 6 gets a span from 10 to 16.
            val privacyIndex = text.indexOf(privacyText)
            val protocolIndex = text.indexOf(protocolText)
            setSpan(AgreementClickListener(color, this@PrivacyDialog, privacy), privacyIndex,
                privacyIndex + privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ProtocolClickListener(color, this@PrivacyDialog, protocol), protocolIndex,
                protocolIndex + protocolText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        setButton(BUTTON_POSITIVE, context.getString(R.string.str_pl_one_key_login_agree)) { _, _ -> onConfirm?.invoke() }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.str_pl_one_key_login_cancel)) { _, _ -> }
        super.onCreate(savedInstanceState)
        // The message view exists only after super.onCreate; LinkMovementMethod is what lets taps
        // reach the click spans.
        findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Opens an agreement page with its title. */
    fun startAgreementWeb(title: String, url: String) {
        // Takes title first and url second, the opposite order from AuthPageHost.openProtocol, but
        // fills the same keys.
        AppUtils.startPhoneLoginWeb(context, Bundle().apply {
            putString("url", url)
            putString("title", title)
        })
    }
}
