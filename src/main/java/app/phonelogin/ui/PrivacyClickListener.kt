package app.phonelogin.ui

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref
import subscribe.ui.ColorClickableSpan as ClickListenerBase

class PrivacyClickListener(
    interval: Int,
    private val phoneInputFrag: PlPhoneInputFrag,
    private val clickedText: Ref.ObjectRef<*>,
    private val privacyKind: String
) : ClickListenerBase(interval) {
    override fun onClick(view: View) {
        try {
            // The cast and the click handling may throw; any exception is swallowed so a tap never
            // crashes.
            phoneInputFrag.clickPrivacy(clickedText.element as String, privacyKind)
        } catch (e: java.lang.Exception) {
        }
    }

}
