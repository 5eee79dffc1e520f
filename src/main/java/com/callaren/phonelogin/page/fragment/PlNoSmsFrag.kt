/*
 * Builds the no-SMS page from its layout. A back callback and click listeners are bound to the
 * view's lifecycle. The agreement text is split into two clickable spans, one for the privacy
 * policy and one for the user agreement. clickPrivacy maps the item type to a URL from
 * PhoneLoginHelper.mProtocolParams and opens it in the login web page. The companion reports a
 * Huawei login, or a close followed by finishing the activity, to the module's callback.
 */
package com.callaren.phonelogin.page.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.phonelogin.ui.NoSmsBackCallback
import app.phonelogin.ui.PrivacyClickListener2
import app.subscribe.ui2.AlbumClickAction
import app.subscribe.ui2.DialogCancelClickListener
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import kotlin.jvm.internal.Ref
import subscribe.ui.AppUtils

/**
 * The phone login without SMS: another login (the Huawei entry) and the agreement with its links; back and close
 * leave the login.
 */
class PlNoSmsFrag : Fragment(), Bean {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pl_frag_no_sms_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, the back callback is removed when the view is destroyed, so
        // a recreated view doesn't stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, NoSmsBackCallback(this))
        view.findViewById<View>(R.id.pl_no_sms_close).setOnClickListener(DialogCancelClickListener(this, 4))
        view.findViewById<View>(R.id.pl_no_sms_login).setOnClickListener(AlbumClickAction(5, this))
        // The titles sit in Ref holders and are handed to the span listeners together with the
        // item type.
        val privacy = Ref.ObjectRef<String>().apply { element = getString(R.string.str_pl_privacy_policy) }
        val protocol = Ref.ObjectRef<String>().apply { element = getString(R.string.str_pl_str_protocol) }
        // The brackets make the link text unique in the formatted string, so indexOf finds exactly
        // the title. The string resource has to contain both arguments, or indexOf returns -1 and
        // setSpan rejects the range.
        val privacyText = "《${privacy.element}》"
        val protocolText = "《${protocol.element}》"
        val text = getString(R.string.str_pl_code_verify_user_info, privacyText, protocolText)
        val color = ContextCompat.getColor(requireContext(), R.color.color_2782FF)
        view.findViewById<TextView>(R.id.pl_no_sms_agreement).apply {
            this.text = SpannableString(text).apply {
                // indexOf returns the first occurrence. If the two titles were the same, both
                // spans would land on the first one.
                val privacyIndex = text.indexOf(privacyText)
                val protocolIndex = text.indexOf(protocolText)
                // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge doesn't join the span, so
                // each span covers only its bracketed title.
                setSpan(PrivacyClickListener2(color, this@PlNoSmsFrag, privacy, "privacy"), privacyIndex,
                    privacyIndex + privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(PrivacyClickListener2(color, this@PlNoSmsFrag, protocol, "protocol"), protocolIndex,
                    protocolIndex + protocolText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // This makes the text view pass taps on to the spans set above.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /** Opens the privacy policy ([itemType] "privacy") or the user agreement. */
    fun clickPrivacy(text: String?, itemType: String) {
        // mProtocolParams is lateinit, so this throws if PhoneLoginHelper.init has not run.
        val params = PhoneLoginHelper.mProtocolParams
        // Any itemType other than "privacy" opens the user agreement.
        val url = if (itemType == "privacy") params.privacyProtocolUrl else params.userProtocolUrl
        AppUtils.startPhoneLoginWeb(requireActivity(), Bundle().apply {
            putString("url", url)
            putString("title", text)
        })
    }

    companion object {
        /** The other login: the Huawei entry. */
        @JvmStatic
        fun handleClick(frag: PlNoSmsFrag, view: View?) {
            PhoneLoginHelper.mPlCallback?.onHuaweiLogin("sms_login")
        }

        @JvmStatic
        fun onCancelClick(frag: PlNoSmsFrag, view: View?) {
            // The close is reported before finish. Finishing ends the whole SMS login activity,
            // not just this page.
            PhoneLoginHelper.mPlCallback?.onClose("sms_login")
            frag.requireActivity().finish()
        }
    }
}
