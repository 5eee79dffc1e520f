/*
 * Click span that hands a privacy link tap to the fragment, with the text held in ref and this
 * item's type.
 */
package app.phonelogin.ui

import android.view.View
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import kotlin.jvm.internal.Ref
import subscribe.ui.ColorClickableSpan as ClickListenerBase

class PrivacyClickListener2(type: Int, private val frag: PlNoSmsFrag, private val ref: Ref.ObjectRef<String>, private val itemType: String) :
    ClickListenerBase(type) {
    override fun onClick(v: View) {
        try {
            // ref.element is read at click time, so later changes to the shared ref apply; any
            // exception here ends the click quietly.
            frag.clickPrivacy(ref.element, itemType)
        } catch (e: Exception) {
        }
    }

}
