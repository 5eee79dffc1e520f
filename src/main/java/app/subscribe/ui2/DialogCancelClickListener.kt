/*
 * Handles the cancel or secondary button of several screens, with the action code picking the
 * branch and the host type that the branch casts to. The declared host type is one that fragments,
 * activities and dialogs share, so any of them can be passed in. A host that doesn't match its
 * code throws ClassCastException when clicked. Branches either start a screen or dialog, close a
 * dialog, or hand the click to a handler on the host.
 */
package app.subscribe.ui2

import android.content.Intent
import android.view.View
import app.pay.dialog2.AccountBindDialog
import app.permission.PermissionHelper
import app.permission.PermissionRequest
import app.subscribe.LogoutDialog
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.mivozo.camera.AboutActivity
import com.mivozo.camera.home.CameraActivity
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import com.product.base.ui.WebViewActivity
import home.PhotoPermissionMessageBuilder
import home.RefreshPageAction
import subscribe.ui.DialogCallback

class DialogCancelClickListener(private val host: View.OnCreateContextMenuListener, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // SubFeatureFragment
                val f = host as SubFeatureFragment
                // Logged-in users get no action. Otherwise a VIP is offered the account bind
                // dialog and anyone else is sent to the login screen.
                if (!UserManager.isLogin()) {
                    if (UserManager.isVip()) {
                        with(f) {
                            context?.let { AccountBindDialog(it, DialogCallback(f, 1)).show() }
                        }
                    } else {
                        with(f) {
                            context?.let { it.startActivity(Intent(it, ALiLoginActivity::class.java)) }
                        }
                    }
                }
            }
            1 -> {
                // LogoutDialog
                (host as LogoutDialog).apply {
                    // The confirm listener runs while the dialog is still showing, and dismiss
                    // follows even when the listener is null.
                    confirmListener?.invoke()
                    dismiss()
                }
            }
            2 -> {
                // AboutActivity: third party information page
                val activity = host as AboutActivity
                WebViewActivity.start(activity, 2131951685, "https://static.docs-host.example/app/third_party_information.html")
            }
            3 -> {
                // CameraActivity
                val camera = host as CameraActivity
                // The request pairs the photo permission set with RefreshPageAction as the
                // follow-up and PhotoPermissionMessageBuilder as the message source.
                PermissionHelper.request(camera, PermissionRequest(PermissionHelper.photoPermissions, RefreshPageAction(camera)), PhotoPermissionMessageBuilder(camera), true)
            }
            else -> {
                // Any other code, negative included, passes the host and the clicked view to the
                // no-SMS fragment's cancel handler.
                PlNoSmsFrag.onCancelClick(host as PlNoSmsFrag, view)
            }
        }
    }
}
