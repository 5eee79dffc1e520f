/*
 * Action 0 dismisses a SubscribeLoginDialog, and any other code opens the products page from the
 * home fragment, tagged "home".
 */
package app.clicks

import android.view.View
import com.mivozo.camera.home.HomeFragment
import pay.PayHelper
import pay.openProductsPage

class DialogClickListener(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as SubscribeLoginDialog).dismiss()
            else -> {
                val context = (target as HomeFragment).context
                if (context != null) {
                    PayHelper.openProductsPage(context, "home", null)
                }
            }
        }
    }
}
