/*
 * Has no layout of its own. onCreate shows a ConfirmDialog with the notifications-forbidden
 * message, handing the OK click to NotificationDialogConfirm and the dismissal to
 * NotificationDismissListener, each given this activity.
 */
package com.common.pay.push

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.push.NotificationDialogConfirm
import app.push.NotificationDismissListener
import app.ui.ConfirmDialog
import com.mivozo.camera.R

/** Asks, over the message centre, for the notifications that the system has turned off; any close ends the page. */
class NotificationPermissionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built on every onCreate, so a recreated activity, as after rotation, shows the dialog
        // again.
        ConfirmDialog(this).apply {
            setMessage(R.string.msg_notification_forbidden)
            setCancelText(R.string.cancel)
            setOkText(R.string.open)
            onOkClick = NotificationDialogConfirm(this@NotificationPermissionActivity, this@NotificationPermissionActivity)
            setOnDismissListener(NotificationDismissListener(this@NotificationPermissionActivity))
            show()
        }
    }
}
