/*
 * Clickable span in the privacy dialog that opens the login web page. The url always comes from
 * PhoneLoginHelper.mProtocolParams.userProtocolUrl; only the title varies.
 */
package app.phonelogin.ui

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref
import subscribe.ui.AppUtils
import subscribe.ui.ColorClickableSpan as ClickListenerBase

class ProtocolWebClickListener(
    type: Int,
    private val dialog: PrivacyDialog,
    private val titleRef: Ref.ObjectRef<*>
) : ClickListenerBase(type) {
    override fun onClick(v: View) {
        try {
            // The title is read from titleRef at click time, so later changes to the ref are seen.
            // A non-String element throws, the empty catch absorbs it, and nothing opens.
            val title: String = titleRef.element as String
            // 打开协议网页
            val bundle = Bundle()
            bundle.putString("url", PhoneLoginHelper.mProtocolParams.userProtocolUrl)
            bundle.putString("title", title)
            AppUtils.startPhoneLoginWeb(dialog.context, bundle)
        } catch (e: Exception) {
        }
    }

}
