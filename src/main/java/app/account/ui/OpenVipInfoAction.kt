/*
 * Opens the VIP user-info screen using the context of a given view.
 */
package app.account.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.common.pay.ui.PayVipUserInfoActivity

class OpenVipInfoAction(private val view: View) : Function0<Unit> {
    override fun invoke() {
        view.getContext().let { context ->
            val intent = Intent(context, PayVipUserInfoActivity::class.java)
            // Starting an activity from a non-activity context needs the new-task flag.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
