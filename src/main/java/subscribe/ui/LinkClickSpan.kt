/*
 * Opens the VIP service agreement from the renewal notice in WebClientActivity. It reads the page
 * address from the configured subscription theme when clicked.
 */
package subscribe.ui

import android.text.style.ClickableSpan
import android.view.View
import app.subscribe.ui.VipRenewalDialog
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.module.web.WebClientActivity

/** The VIP service agreement link in the renewal notice: opens the page the pay theme names. */
class LinkClickSpan(private val dialog: VipRenewalDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = dialog.context
        // The styled attributes are read from SubInitManager's themeRes at click time, so a theme
        // change takes effect on the next click.
        val theme = context.theme.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
        val url = theme.getString(R.styleable.SubscribeTheme_vipServiceProtocol)
        // Recycles the TypedArray as soon as the string is read; the url is null if the theme does
        // not set vipServiceProtocol.
        theme.recycle()
        WebClientActivity.startGlobal(context, url, context.getString(R.string.string_protocol_vip_service))
    }
}
