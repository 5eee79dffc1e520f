/*
 * Click handler for a clickable span that opens the AgreementFragment's url in WebClientActivity,
 * titled with the renewal-protocol string. clickInterval is passed unchanged to the base class.
 */
package subscribe.ui

import android.view.View
import agreement.AgreementFragment
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity
import subscribe.ui.ColorClickableSpan as ClickListenerBase

class RenewalProtocolClickListener(private val owner: AgreementFragment, clickInterval: Int) : ClickListenerBase(clickInterval) {
    override fun onClick(p0: View) {
        with(owner) {
            WebClientActivity.startGlobal(context, url, getString(R.string.string_protocol_renewal))
        }
    }
}
