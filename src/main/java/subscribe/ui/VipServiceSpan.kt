/*
 * Clickable text span in VipExitDetainmentDialog that opens the dialog's protocolUrl in
 * WebClientActivity under the VIP service title.
 */
package subscribe.ui

import android.content.Context
import android.view.View
import com.base.subscribe.module.web.WebClientActivity
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class VipServiceSpan(private val dialog: VipExitDetainmentDialog, color: Int) : ColorClickableSpan(color) {
    override fun onClick(widget: View) {
        // Skipped when the dialog has no context from which to start the page.
        val ctx: Context = dialog.context ?: return
        WebClientActivity.startGlobal(
            ctx,
            dialog.protocolUrl,
            ctx.getString(R.string.string_protocol_vip_service)
        )
    }
}
