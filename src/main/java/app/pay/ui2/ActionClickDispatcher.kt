/*
 * Routes a click to one of several screens or dialogs, chosen by the integer clickType fixed at
 * construction. The listener field holds the owning screen, typed only as a context-menu listener.
 * Each branch casts it to the concrete class it expects, so clickType and listener must be paired
 * correctly when the dispatcher is built, or the click throws ClassCastException.
 */
package app.pay.ui2

import android.view.View
import app.phonelogin.ui.PrivacyDialog
import app.team.invite.InviteDialog
import app.ui.ConfirmDialog
import com.mivozo.camera.LauncherActivity
import com.mivozo.camera.R
import com.mivozo.camera.network.entity.TeamUserInfo
import com.mivozo.camera.picker.MediaPickerActivity
import com.mivozo.camera.team.pay.RefreshOnDismissListener
import com.mivozo.camera.team.pay.TeamPayActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

/**
 * clickType selects the branch in onClick, and listener must be an instance of the class that
 * branch casts to.
 */
internal class ActionClickDispatcher(private val listener: View.OnCreateContextMenuListener, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val activity = listener as LauncherActivity
                activity.finish()
            }
            1 -> {
                val activity = listener as MediaPickerActivity
                // Only opens when not already showing, so a repeated click neither resizes nor
                // reshows the popup.
                if (!activity.folderPopup.isShowing) {
                    // 弹窗高度最多按 5 项计算
                    val total = activity.folderFilterAdapter.count
                    // For example, 3 folders give a height of 3 * pixelSize, 8 folders give 5 *
                    // pixelSize, and 0 folders give 0.
                    val height = if (total >= 5) 5 else total
                    activity.folderPopup.height = height * activity.pixelSize
                    activity.folderPopup.show()
                }
            }
            2 -> {
                val activity = listener as InviteDialog
                activity.dismiss()
            }
            3 -> {
                val activity = listener as TeamPayActivity
                // A null value or a null userInfo means no dialog is shown.
                val info: TeamUserInfo? = activity.viewModel.loginState.value.data as TeamUserInfo?
                if (info?.userInfo != null) {
                    ConfirmDialog(activity).apply {
                        setMessage(R.string.v_l_r)
                        setCancelText(R.string.v_l_no)
                        setOkText(R.string.s_v_l_ro)
                        onOkClick = RefreshOnDismissListener(activity)
                    }.show()
                }
            }
            // Passes both the fragment and the clicked view to onAgreeClick.
            4 -> PlPhoneInputFrag.onAgreeClick(listener as PlPhoneInputFrag, view)
            else -> {
                val dialog = listener as PrivacyDialog
                dialog.dismiss()
            }
        }

    }

}
