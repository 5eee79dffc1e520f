/*
 * Handles a member's delete click. For an admin member it calls the owner's
 * optionListener.onCancel at once, with no dialog. For anyone else it shows a ConfirmDialog, and
 * pressing OK runs MembershipCancelCallback with the same owner.
 */
package app.team.ui

import android.view.View
import app.ui.ConfirmDialog
import com.mivozo.camera.R

class DeleteClickListener(
    private val data: TeamMemberItem, private val owner: NameItemHolder
) : View.OnClickListener {

    /** 点击事件 弹窗确认 */
    override fun onClick(view: View?) {
        if (data.member?.isAdmin == true) {
            owner.optionListener.onCancel()
        } else {
            // The view has to be non-null here, because the !! throws a NullPointerException when
            // it is null.
            val ctx = view?.context!!
            val dialog = ConfirmDialog(ctx)
            dialog.setMessage(R.string.confirm_cancel_membership)
            dialog.setCancelText(R.string.button_cancel_request)
            dialog.setOkText(R.string.button_submit)
            dialog.onOkClick = MembershipCancelCallback(owner)
            dialog.show()
        }
    }

}
