/*
 * Opens the renewal agreement from the renewal notice in WebClientActivity. It reads the page
 * address from the configured subscription theme when clicked.
 */
package subscribe.ui

import android.text.style.ClickableSpan
import android.view.View
import app.subscribe.ui.VipRenewalDialog
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.module.web.WebClientActivity

/** The renewal agreement link in the renewal notice: opens the page the pay theme names. */
class ProtocolClickableSpan(private val dialog: VipRenewalDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = dialog.context
        // The theme is read on each click from SubInitManager's themeRes, not cached.
        val theme = context.theme.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
        val url = theme.getString(R.styleable.SubscribeTheme_vipRenewalProtocol)
        // Recycles the TypedArray right after reading; url is null if vipRenewalProtocol is not
        // set in that theme.
        theme.recycle()
        WebClientActivity.startGlobal(context, url, context.getString(R.string.string_protocol_renewal))
    }
}
