/*
 * Click listener for the VIP info screen. A VIP with an active subscription goes to the renewal
 * manager; a VIP without one, or a non-VIP, sees a toast explaining why.
 */
package app.subscribe

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.common.pay.R
import com.common.pay.sub.SubRenewalManagerActivity
import com.common.pay.ui.PayVipUserInfoActivity
import com.tools.pay.entity.User
import kotlin.jvm.internal.Ref

class VipInfoClickListener(val user: User, val isOnSubscribe: Ref.BooleanRef, val activity: PayVipUserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (user.isVip()) {
            // The flag is read at click time, not at construction, so a later update to the shared
            // holder changes which branch runs.
            if (isOnSubscribe.element) {
                val intent = Intent(
                    v.context, SubRenewalManagerActivity::class.java
                )
                // The screen is started from the clicked view's context, not the stored activity.
                ContextCompat.startActivity(v.context, intent, null)
            } else {
                Toast.makeText(activity, activity.getString(R.string.str_pay_no_sub_manager), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.pay_str_not_vip), Toast.LENGTH_SHORT).show()
        }
    }
}
