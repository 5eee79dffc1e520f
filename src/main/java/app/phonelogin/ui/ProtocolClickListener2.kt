package app.phonelogin.ui

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import kotlin.jvm.internal.Ref
import subscribe.ui.ColorClickableSpan as ClickListenerBase

class ProtocolClickListener2(
    type: Int,
    private val frag: PlPhoneInputFrag,
    private val urlRef: Ref.ObjectRef<*>,
    private val title: String
) : ClickListenerBase(type) {
    override fun onClick(v: View) {
        // Any exception, including a non-String element, is swallowed and the click does nothing.
        try {
            // Read at click time, so a URL assigned to the ref after construction is used.
            val url: String? = urlRef.element as String?
            frag.clickProtocol(title, url)
        } catch (e: Exception) {
        }
    }

}
