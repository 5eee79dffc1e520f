package app.phonelogin.ui

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import subscribe.ui.ColorClickableSpan as ClickListenerBase

class PrivacyClickListener(
    interval: Int,
    private val phoneInputFrag: PlPhoneInputFrag,
    private val clickedText: String,
    private val privacyKind: String?
) : ClickListenerBase(interval) {
    override fun onClick(view: View) {
        try {
            // The click handling may throw; any exception is swallowed so a tap never crashes.
            phoneInputFrag.clickPrivacy(clickedText, privacyKind)
        } catch (e: java.lang.Exception) {
        }
    }

}
