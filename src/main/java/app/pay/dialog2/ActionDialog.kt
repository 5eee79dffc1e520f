/*
 * Shows a dialog built from the network-error layout that neither back nor an outside tap can
 * close, so only its two buttons end it.
 */
package app.pay.dialog2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.R
import subscribe.ui.AppUtils
import android.app.Dialog
import subscribe.ui.Callback
import subscribe.ui.DialogDismissAction
import subscribe.ui.SwitchClickOrLoadLambda

class ActionDialog(context: Context, val callback: Callback) : Dialog(context, R.style.AppDialog) {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(R.layout.net_error_dialog_layout)
        (findViewById<View>(R.id.net_error_tv_cancel) as AppCompatTextView).apply {
            // Both buttons go through AppUtils.setOnSafeClick rather than a plain click listener,
            // and each action receives this dialog as its target.
            with(AppUtils) { setOnSafeClick(DialogDismissAction(this@ActionDialog)) }
        }
        (findViewById<View>(R.id.net_error_tv_retry) as AppCompatTextView).apply {
            with(AppUtils) { setOnSafeClick(SwitchClickOrLoadLambda(0, this@ActionDialog)) }
        }
    }
}
