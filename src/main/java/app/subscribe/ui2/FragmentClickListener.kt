/*
 * Dispatches a view click to one of six actions chosen by kind, casting target to the type that
 * kind expects: open the member notice screen, finish a web screen, cancel a confirm dialog,
 * dismiss a call dialog, forward a watermark click, ask to confirm logout, or let an alert builder
 * handle the click. A kind paired with a target of the wrong type throws a ClassCastException when
 * clicked.
 */
package app.subscribe.ui2

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.dialog.CallDialog
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.web.WebClientActivity
import com.mivozo.camera.home.ui.RecordOptionView
import com.tools.pay.AlertDialogBuilder
import app.team.ui.LogoutCallback
import app.team.ui.NameItemHolder
import app.ui.ConfirmDialog

class FragmentClickListener(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as ProductListFragment
                // No screen is started while the fragment is detached and has no context.
                fragment.context?.let {
                    ContextCompat.startActivity(it, Intent(it, MemberNoticeActivity::class.java), null)
                }
                return
            }

            1 -> {
                val closeActivity = target as WebClientActivity
                closeActivity.finish()
                return
            }

            2 -> {
                val confirmDialog = target as ConfirmDialog
                // The dialog stays open only when the handler reports the click as handled.
                if (confirmDialog.onCancelClick?.invoke(confirmDialog) != true) {
                    confirmDialog.dismiss()
                }
                return
            }

            3 -> {
                val callDialog = target as CallDialog
                callDialog.dismiss()
                return
            }

            4 -> {
                val recordOptionView = target as RecordOptionView
                recordOptionView.onRecordOptionListener?.onWatermarkClick()
                return
            }

            5 -> {
                val nameItemHolder = target as NameItemHolder
                // The dialog is built on the clicked view's context, so a null view throws here.
                ConfirmDialog(view!!.context).apply {
                    setMessage(2131951960)
                    setCancelText(2131951751)
                    setOkText(2131951868)
                    // The holder reaches LogoutCallback only through the OK button's handler.
                    onOkClick = LogoutCallback(nameItemHolder)
                }.show()
                return
            }

            else -> {
                // Every kind outside 0 to 5 lands here, so its target must be an
                // AlertDialogBuilder.
                val builder = target as AlertDialogBuilder
                AlertDialogBuilder.handleClick(builder, view)
                return
            }

        }
    }
}
