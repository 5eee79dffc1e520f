/*
 * Provides a fragment whose only view is a text button labelled from str_pl_hw_login, with
 * DispatchClickListener set on it. handleClick reports a Huawei login to the module's callback and
 * tags it with the source "sms_login".
 */
package com.callaren.phonelogin.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import subscribe.ui.DispatchClickListener

/** The Huawei ID login entry of the phone login: its button asks the app for the Huawei login. */
class HwLoginFrag : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(R.string.str_pl_hw_login)
            setOnClickListener(DispatchClickListener(7, this@HwLoginFrag))
        }

    companion object {
        @JvmStatic
        fun handleClick(frag: HwLoginFrag, view: View?) {
            // Without a registered callback the tap does nothing.
            PhoneLoginHelper.mPlCallback?.onHuaweiLogin("sms_login")
        }
    }
}
