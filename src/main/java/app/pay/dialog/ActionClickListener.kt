/*
 * One click listener shared by several screens: the integer type picks the action, and target and
 * extra are cast to the types that branch expects, so a mismatched pair throws ClassCastException
 * on click. Type 0 closes a renewal dialog and runs a callback, 1 stores a launch flag before
 * continuing, 2 shares invite text, and any other value calls confirmRefund with a subscription
 * record.
 */
package app.pay.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import analytics.Analytics
import app.prefs2.PrefsStore
import app.team.invite.InviteDialog
import com.mivozo.camera.LauncherActivity
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.ui.SubRecordActivity

class ActionClickListener(
    private val type: Int,
    private val target: Any,
    private val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> { // SubRenewalDialog: 关闭 + 回调
                (target as SubRenewalDialog).dismiss()
                (extra as () -> Unit)()
            }
            1 -> { // LauncherActivity: 保存标记、继续并关闭弹窗
                val activity = target as LauncherActivity
                val dialog = extra as Dialog
                val prefs = PrefsStore.factory.getInstance(activity)
                // The flag is saved only when a prefs instance exists; the launch and the
                // dismissal happen either way.
                if (prefs != null) {
                    prefs.putBoolean(prefs.launchDialogKey, true)
                }
                activity.scheduleLaunch()
                dialog.dismiss()
            }
            2 -> { // InviteDialog: 分享邀请码
                val context = target as Context
                val dialog = extra as InviteDialog
                Analytics.onEvent("click", "btn", "ck_share_team_code_on_dialog")
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, dialog.binding.content.text)
                intent.type = "text/plain"
                // Sent without a chooser, and the invite dialog stays open.
                context.startActivity(intent)
            }
            else -> { // SubRecordActivity: 订阅记录点击
                val activity = (extra as Context) as SubRecordActivity
                activity.confirmRefund(activity, target as SubscribeRecord)
            }
        }
    }
}
