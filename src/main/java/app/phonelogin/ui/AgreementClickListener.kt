/*
 * Click span that opens the privacy protocol page through the dialog, titled with whatever string
 * textRef holds at the moment of the click.
 */
package app.phonelogin.ui

import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref
import subscribe.ui.ColorClickableSpan as ClickListenerBase

class AgreementClickListener(
    interval: Int,
    private val dialog: PrivacyDialog,
    private val textRef: Ref.ObjectRef<*>
) : ClickListenerBase(interval) {
    override fun onClick(view: View) {
        val agreementName = textRef.element as String
        dialog.startAgreementWeb(agreementName, PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
    }
}
