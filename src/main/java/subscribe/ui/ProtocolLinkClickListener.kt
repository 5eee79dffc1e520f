/*
 * Clickable span that opens a protocol web page, with the fragment and title chosen by the
 * constructor used. The SingleProductFragment constructor sets type 0 and opens the renewal
 * protocol. The AgreementFragment constructor sets type 1, passes the tag colour to
 * ColorClickableSpan, and opens the VIP service protocol.
 */
package subscribe.ui

import agreement.AgreementFragment
import android.view.View
import app.subscribe.ui2.SingleProductFragment
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity
import subscribe.ui.ColorClickableSpan as ClickListenerBase

/**
 * 会员协议，续订协议
 */
class ProtocolLinkClickListener : ClickListenerBase {
    constructor(fragment: SingleProductFragment) : super() {
        this.type = 0
        this.fragment = fragment
    }

    constructor(fragment: AgreementFragment, tagColor: Int) : super(tagColor) {
        this.type = 1
        this.fragment1 = fragment
    }

    /**
     * Property initializers run before each secondary constructor's body, so the values set there
     * are not reset to these defaults.
     */
    private var type = 0
    private var fragment: SingleProductFragment? = null
    private var fragment1: AgreementFragment? = null
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // A detached fragment has no context, so the click is ignored.
                val context = fragment!!.context ?: return
                WebClientActivity.startGlobal(
                    context,
                    fragment!!.renewalProtocol,
                    context.getString(R.string.string_protocol_renewal)
                )
            }
            else -> {
                // Type 1 uses the fragment's protocol URL and its VIP service title text.
                val url: String = fragment1!!.protocol
                val vipProtocol: String =
                    fragment1!!.getProtocolText(R.string.string_protocol_vip_service)
                WebClientActivity.startGlobal(fragment1!!.context, url, vipProtocol)
            }
        }

    }
}
