/*
 * Inflates SubFeatureBinding, and once the view exists wires the close icon, user row and notice
 * text to listener objects that hold this fragment, then fills the page from the locally stored
 * user info through UserInfoUpdateCallback. newInstance stores the caller's source under the
 * "source" argument.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.subscribe.ui2.AgreeClickListener
import app.subscribe.ui2.DialogCancelClickListener
import app.subscribe.ui2.DialogConfirmClickListener
import com.base.subscribe.UserManager
import subscribe.ui.SubFeatureBinding
import subscribe.ui.UserInfoUpdateCallback

/**
 * The member page a VIP sees in place of the product list: the user and their membership, with the renewal manager
 * and the member notice; tapping the user binds the account or logs in.
 */
class SubFeatureFragment : Fragment() {
    /**
     * Set in onCreateView, so touching it before the view exists throws.
     */
    lateinit var binding: SubFeatureBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SubFeatureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeIcon.setOnClickListener(DialogConfirmClickListener(this, 0))
        binding.userLayout.setOnClickListener(DialogCancelClickListener(this, 0))
        binding.noticeText.setOnClickListener(AgreeClickListener(0, this))
        // Fills the page from local storage at view creation; this fragment sends no request for
        // fresh info.
        UserInfoUpdateCallback(this)(UserManager.getLocalUserInfo())
    }

    companion object {
        @JvmStatic
        fun newInstance(source: String) = SubFeatureFragment().apply {
            arguments = Bundle().apply { putString("source", source) }
        }
    }
}
