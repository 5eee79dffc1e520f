/*
 * Handles a click on the expiry dialog's ad button by hiding the button and showing the dialog's
 * limit text in its place.
 */
package subscribe.ui

import android.view.View
import com.base.subscribe.module.product.dialog.VipExpireDialog

/**
 * The expiry dialog's ad button ([kind] 0). No ad service is in the build (ads are not rebuilt here), so no ad can be
 * shown: the button gives way to the dialog's limit text.
 */
class ExpireDialogClickHandler(private val kind: Int, private val dialog: VipExpireDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        view.visibility = View.GONE
        // The limit text is found through the dialog's view at click time; if the dialog has no
        // view, the ?. calls skip it.
        dialog.view?.findViewById<View>(com.base.subscribe.R.id.tv_ad_limit)?.visibility = View.VISIBLE
    }
}
