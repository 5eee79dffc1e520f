/*
 * Closes the notification permission activity whenever its dialog is dismissed, whatever caused
 * the dismissal.
 */
package app.push

import android.content.DialogInterface
import com.common.pay.push.NotificationPermissionActivity

class NotificationDismissListener(private val activity: NotificationPermissionActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.finish()
    }

}
