/*
 * Modal dialog that inflates its layout through view binding and hands each button a listener
 * object built with this dialog. Its show() does nothing for an activity that is finishing or
 * destroyed.
 */
package app.subscribe

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.subscribe.ui2.DialogCancelClickListener
import app.subscribe.ui2.DialogConfirmClickListener
import com.common.pay.R
import databinding.LogoutDialogBinding

class LogoutDialog(context: FragmentActivity) : Dialog(context, R.style.PayCustomDialog) {

    var binding: LogoutDialogBinding? = null
    var confirmListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LogoutDialogBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setCanceledOnTouchOutside(false)
        // Neither a touch outside nor the back key closes the dialog, so it stays open until code
        // dismisses it.
        setCancelable(false)

        binding?.tvCancel?.setOnClickListener(DialogConfirmClickListener(this, 1))
        binding?.tvConfirm?.setOnClickListener(DialogCancelClickListener(this, 1))
    }

    override fun show() {
        val ctx = context
        // A finishing or destroyed activity has no usable window for the dialog, so the call
        // returns without showing anything.
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return
        try {
            // The window token can still vanish after the check above, so BadTokenException is
            // caught here and not passed on to the caller.
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            //ignore
        }
    }

    companion object {
        const val initialFlag = 0
    }

}
