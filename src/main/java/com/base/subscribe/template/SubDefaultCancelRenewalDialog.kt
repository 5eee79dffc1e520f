/*
 * Built from a context and theme, it sets its layout in onCreate and gives both buttons a
 * SubDialogClickListener with the same arguments and this dialog, so onButtonClick tells them
 * apart by view id.
 */
package com.base.subscribe.template

import android.content.Context
import android.os.Bundle
import android.view.View
import app.subscribe.ui2.SubDialogClickListener
import com.base.subscribe.R
import com.base.subscribe.base.SubBaseCancelRenewalDialog

/** The template's cancel-renewal confirmation: its confirm cancels the renewal, either button closes it. */
class SubDefaultCancelRenewalDialog(context: Context, themeResId: Int = R.style.CancelRenewalDialog) :
    SubBaseCancelRenewalDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sub_cancel_renewal)
        findViewById<View>(R.id.cancel_renewal_confirm).setOnClickListener(SubDialogClickListener(1, this))
        findViewById<View>(R.id.cancel_renewal_keep).setOnClickListener(SubDialogClickListener(1, this))
    }

    companion object {
        /** A tap on one of [dialog]'s buttons: the confirm runs its cancel; both close it. */
        @JvmStatic
        fun onButtonClick(dialog: SubDefaultCancelRenewalDialog, view: View?) {
            // A null view or any other id skips the cancel, and a null onClickCancelRenewal runs
            // nothing.
            if (view?.id == R.id.cancel_renewal_confirm) dialog.onClickCancelRenewal?.invoke()
            dialog.dismiss()
        }
    }
}
