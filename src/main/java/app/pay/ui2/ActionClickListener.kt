/*
 * Handles clicks for five hosts chosen by clickType, casting target to the type each branch
 * expects. The about-page branch counts taps on activity.index and, on the sixth tap, toggles a
 * test membership. For a non-member it grants days through PaySdk and then refreshes the user. For
 * a member it asks for confirmation, clears the test membership through PaySdkManager and
 * refreshes again. The other branches copy the invite text, close the team pay page, or forward to
 * static handlers.
 */
package app.pay.ui2

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.phonelogin.ui.PhoneInputBinding
import app.ui.ConfirmDialog
import com.base.subscribe.PaySdkManager
import com.mivozo.camera.AboutActivity
import com.mivozo.camera.R
import com.mivozo.camera.team.invite.InviteActivity
import com.mivozo.camera.team.pay.TeamPayActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.tools.pay.PaySdk
import com.tools.pay.ui.SubInfoActivity
import kotlinx.coroutines.launch
import pay.PayHelper
import pay.refreshUser
import pay.isVip

internal class ActionClickListener(private val clickType: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val activity = target as AboutActivity
                // 点击次数超过 5 次后切换测试会员
                if (++activity.index > 5) {
                    activity.index = 0
                    if (PayHelper.isVip().not()) {
                        // The grant, the refresh and the toast run in order inside lifecycleScope,
                        // so they are cancelled together with the activity.
                        activity.lifecycleScope.launch {
                            PaySdk.addVipDay("13579", "02468")
                            PayHelper.refreshUser()
                            Toast.makeText(activity, "已开启测试用户模式", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        ConfirmDialog(activity).apply {
                            setCanceledOnTouchOutside(false)
                            setMessage(R.string.app_str_clear_vip)
                            setCancelText(R.string.r_c)
                            setOkText(R.string.r_s_d)
                            onOkClick = {
                                PaySdkManager.clearTestVip {
                                    activity.lifecycleScope.launch {
                                        val refreshUser = PayHelper.refreshUser()
                                        // The success toast shows only when the refresh returned a
                                        // user who is no longer a member. A null result shows
                                        // nothing.
                                        if (refreshUser != null && !refreshUser.isVip) {
                                            Toast.makeText(activity, R.string.s_t_u_c_s, Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                                false
                            }
                        }.show()
                    }
                }
            }
            1 -> {
                val activity = target as InviteActivity
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies whatever inviteInfoView currently shows, and the toast follows even when
                // that text is empty.
                clipboard.text = activity.binding.inviteInfoView.text
                Toast.makeText(activity, R.string.s_copy_succ, Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val activity = target as TeamPayActivity
                activity.finish()
            }
            3 -> PlPhoneInputFrag.clearInput(target as PhoneInputBinding, view)
            else -> SubInfoActivity.onBackClick(target as SubInfoActivity, view)
        }
    }

}
