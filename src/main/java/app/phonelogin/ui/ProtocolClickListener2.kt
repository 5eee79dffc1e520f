/*
 * Clickable span on the phone input page that forwards a click to PlPhoneInputFrag.clickProtocol
 * with the title and url fixed at construction.
 */
package app.phonelogin.ui

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import subscribe.ui.ColorClickableSpan as ClickListenerBase

class ProtocolClickListener2(
    type: Int,
    private val frag: PlPhoneInputFrag,
    private val title: String,
    private val url: String?
) : ClickListenerBase(type) {
    override fun onClick(v: View) {
        // Any exception is swallowed and the click does nothing.
        try {
            frag.clickProtocol(title, url)
        } catch (e: Exception) {
        }
    }

}
