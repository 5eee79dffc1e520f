/*
 * Click span that opens the user protocol page through the dialog, titled with textRef's current
 * string.
 */
package app.phonelogin.ui

import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref
import subscribe.ui.ColorClickableSpan as ClickListenerBase

class ProtocolClickListener(
    interval: Int,
    private val dialog: PrivacyDialog,
    private val textRef: Ref.ObjectRef<*>
) : ClickListenerBase(interval) {
    override fun onClick(view: View) {
        // Any exception, including a failed cast of textRef.element to String, is swallowed so the
        // tap never crashes.
        try {
            val agreementName = textRef.element as String
            dialog.startAgreementWeb(agreementName, PhoneLoginHelper.mProtocolParams.userProtocolUrl)
        } catch (e: Exception) {
        }
    }

}
