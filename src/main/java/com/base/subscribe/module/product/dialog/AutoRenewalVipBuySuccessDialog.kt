/*
 * Shows the VIP notice layout with the renewal message, its ok button given an ActionClickListener
 * holding this dialog. The close steps live in the static onViewClick, with handleClick as a
 * second way in. The callback lives only in a field that showDialog sets, so a dialog shown by
 * plain show, or restored by the framework, closes without running one.
 */
package com.base.subscribe.module.product.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.clicks.ActionClickListener
import com.base.subscribe.R
import databinding.VipNoticeDialogBinding

/** Tells the buyer of an auto-renewing VIP that the purchase is complete; closing it runs the callback given to [showDialog]. */
class AutoRenewalVipBuySuccessDialog : DialogFragment() {
    private var onClosed: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = VipNoticeDialogBinding.inflate(inflater, container, false)
        binding.message.setText(R.string.str_vip_renewal_buy_success)
        binding.ok.setOnClickListener(ActionClickListener(this, 1))
        return binding.root
    }

    fun showDialog(manager: FragmentManager, onClosed: () -> Unit) {
        this.onClosed = onClosed
        show(manager, "AutoRenewalVipBuySuccessDialog")
    }

    companion object {
        @JvmStatic
        fun newInstance() = AutoRenewalVipBuySuccessDialog()

        @JvmStatic
        fun onViewClick(dialog: AutoRenewalVipBuySuccessDialog, view: View?) {
            // Dismisses first, then runs the callback, so anything the callback shows comes after
            // this dialog's removal is queued.
            dialog.dismiss()
            dialog.onClosed?.invoke()
        }

        /** The same close, as the subscribe dialogs' listener calls it. */
        @JvmStatic
        fun handleClick(dialog: AutoRenewalVipBuySuccessDialog, view: View?) = onViewClick(dialog, view)
    }
}
