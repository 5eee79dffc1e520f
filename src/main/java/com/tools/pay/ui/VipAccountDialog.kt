/*
 * Shows a fixed notice in the shared VIP notice layout with its title hidden, and closes when OK
 * is clicked. The click goes through DialogClickListener, and handleClick and onViewClick both end
 * in dismiss.
 */
package com.tools.pay.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.subscribe.ui.DialogClickListener
import com.tools.pay.R
import databinding.VipNoticeDialogBinding

/** Tells a VIP that the membership stays with the account they logged in with. */
class VipAccountDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = VipNoticeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title is hidden, so only the message and the OK button show.
        binding.title.visibility = View.GONE
        binding.message.setText(R.string.str_vip_account_notice)
        binding.ok.setOnClickListener(DialogClickListener(this, 2))
    }

    companion object {
        /**
         * view is ignored; every call just dismisses the dialog.
         */
        @JvmStatic
        fun handleClick(dialog: VipAccountDialog, view: View?) = dialog.dismiss()

        /** The same close, as the app's action listener calls it. */
        @JvmStatic
        fun onViewClick(dialog: VipAccountDialog, view: View?) = handleClick(dialog, view)
    }
}
