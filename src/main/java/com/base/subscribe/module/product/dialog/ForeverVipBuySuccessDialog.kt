/*
 * Same shape as the renewal success dialog, with the lifetime message and a TaggedClickListener on
 * ok. The static onViewClick dismisses and then runs the callback from showDialog; showing the
 * dialog any other way leaves that callback null, so closing runs nothing.
 */
package com.base.subscribe.module.product.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.clicks.TaggedClickListener
import com.base.subscribe.R
import databinding.VipNoticeDialogBinding

/** Tells the buyer of a lifetime VIP that the purchase is complete; closing it runs the callback given to [showDialog]. */
class ForeverVipBuySuccessDialog : DialogFragment() {
    private var onClosed: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = VipNoticeDialogBinding.inflate(inflater, container, false)
        binding.message.setText(R.string.str_vip_forever_buy_success)
        binding.ok.setOnClickListener(TaggedClickListener(1, this))
        return binding.root
    }

    fun showDialog(manager: FragmentManager, onClosed: () -> Unit) {
        this.onClosed = onClosed
        show(manager, "ForeverVipBuySuccessDialog")
    }

    companion object {
        @JvmStatic
        fun newInstance() = ForeverVipBuySuccessDialog()

        @JvmStatic
        fun onViewClick(dialog: ForeverVipBuySuccessDialog, view: View?) {
            // Dismiss comes first, so anything the callback shows is added after this dialog's
            // removal is queued.
            dialog.dismiss()
            dialog.onClosed?.invoke()
        }
    }
}
