/*
 * Clickable text span that opens the fragment's protocolUrl in WebClientActivity, titled with the
 * renewal protocol string.
 */
package subscribe.ui

import android.content.Context
import android.view.View
import app.subscribe.ui2.ProductListFragment
import com.base.subscribe.module.web.WebClientActivity
import com.base.subscribe.R

class RenewalProtocolSpan(
    private val fragment: ProductListFragment,
    color: Int
) : ColorClickableSpan(color) {

    override fun onClick(widget: View) {
        // Does nothing once the fragment has no context, such as after it is detached.
        val ctx: Context = fragment.context ?: return
        WebClientActivity.startGlobal(
            ctx,
            fragment.protocolUrl,
            ctx.getString(R.string.string_protocol_renewal)
        )
    }
}
