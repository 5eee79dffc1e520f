/*
 * Clickable span for the VIP service protocol of VipExitDetainmentDialog. A click opens the
 * dialog's vipUrl in WebClientActivity under the localized VIP service title, and does nothing
 * when the dialog has no context. The tag colour goes to ColorClickableSpan.
 */
package subscribe.ui

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.base.subscribe.module.web.WebClientActivity
import subscribe.ui.ColorClickableSpan as ClickListenerBase

/**
 * vip会员协议
 */
class VipServiceLinkClickListener(
    fragment: VipExitDetainmentDialog,
    tagColor: Int
) : ClickListenerBase(tagColor) {
    val dialog = fragment

    override fun onClick(view: View) {
        dialog.context?.let { WebClientActivity.startGlobal(it, dialog.vipUrl, it.getString(R.string.string_protocol_vip_service)) }
    }
}
