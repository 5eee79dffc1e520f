/*
 * Dispatches clicks for several screens through one listener, with kind choosing the action and
 * the type target is cast to. Kind 0 confirms an AccountBindDialog, 1 opens the message list, 2
 * copies an invite code, 3 toggles auto-renew, and any other kind forwards to SubInfoActivity. A
 * kind paired with the wrong target type throws ClassCastException.
 */
package app.pay.dialog2

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.common.pay.push.MessageListActivity
import com.mivozo.camera.R
import com.mivozo.camera.team.pay.TeamPayActivity
import com.tools.pay.ui.SubInfoActivity
import app.account.ui.SettingFragment
import pay.PayHelper
import app.team.invite.InviteDialog

/**
 * Typing target as View.OnCreateContextMenuListener lets one constructor take dialogs, fragments
 * and activities, since all three implement it.
 */
class DialogClickListener(
    val target: View.OnCreateContextMenuListener,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dlg = target as AccountBindDialog
                // The listener runs before dismiss, while the dialog is still showing.
                dlg.mListener.invoke()
                dlg.dismiss()
            }

            1 -> {
                val fragment = target as SettingFragment
                // When the fragment is detached its context is null and the click does nothing,
                // not even the analytics callback.
                fragment.context?.also { ctx ->
                    PayHelper.payCallback?.invoke(
                        "click_noti_center_entrance",
                        "noti_center_entrance_click",
                        "noti_center_entrance_click",
                        0
                    )
                    ctx.startActivity(
                        Intent(ctx, MessageListActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                }
            }

            2 -> {
                val dialog = target as InviteDialog
                val clipboardManager =
                    dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the code. DialogCancelListener kind 3 copies the share text instead.
                clipboardManager.text = dialog.binding.code.text
                Toast.makeText(dialog.context, R.string.copy_succeed, Toast.LENGTH_SHORT).show()
            }

            3 -> {
                val ctx = target as TeamPayActivity
                // Requests the opposite of the view's activated state: an activated view asks for
                // setAutoRenew(false).
                ctx.setAutoRenew(!v.isActivated)
            }

            else -> {
                val ctx = target as SubInfoActivity
                SubInfoActivity.onSubListClick(ctx, v)
            }
        }
    }
}
