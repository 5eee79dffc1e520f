/*
 * Shows the phone number, watches the code input and wires close, resend and submit to the
 * companion functions. The view's opening starts the countdown on the view lifecycle's scope.
 * Resend posts an SMS request of type 8 through the helper's Retrofit and restarts the countdown
 * only when the server returns code 200; otherwise it reports the failure to the callback. Submit
 * trims the typed code and passes it with the encrypted number to SubmitVerifyCodeAction. The
 * binding lives only from onCreateView to onDestroyView.
 */
package com.callaren.phonelogin.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.login.api.LoginApi
import app.phonelogin.ui.CountdownFlow
import app.phonelogin.ui.CountdownStartAction
import app.phonelogin.ui.LoadingDialog
import app.phonelogin.ui.NonBlankTextWatcher
import app.phonelogin.ui.PhoneLoginLog
import app.phonelogin.ui.SubmitVerifyCodeAction
import app.phonelogin.ui.VerifyInputBinding
import app.phonelogin.ui.VerifyInputLayoutListener
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import kotlinx.coroutines.launch
import subscribe.ui.AppUtils

/**
 * The code page of the SMS login: the phone page hands over the number ("phone") and its encrypted form ("entry");
 * the code is sent once the page opens, can be sent again after the countdown, and logs in with the number.
 */
class PlVerifyInputFrag : Fragment(), Bean {

    /**
     * The binding is null outside the view's lifetime, so every use checks it first.
     */
    var bind: VerifyInputBinding? = null

    var loadingDialog: LoadingDialog? = null

    @JvmField
    var areaHeight = 0

    /** The countdown text (one argument: the seconds left); null keeps the module's own. */
    var countdownTextRes: Int? = null

    /**
     * This count is handed to CountdownFlow each time a countdown starts.
     */
    val countdownTime = 60

    /**
     * Both numbers are empty when the page is opened without arguments.
     */
    private var phone = ""
    private var entry = ""

    fun showLoading() {
        // Any failure here is swallowed, for example requireActivity throwing once the fragment is
        // detached, and no loading is shown.
        try {
            // An existing dialog is reused, so repeated calls show one dialog.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(requireActivity())
            }
            loadingDialog?.show()
        } catch (e: Exception) {
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        // Clearing the field makes the next showLoading build a new dialog.
        loadingDialog = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pl_frag_input_verify_layout, container, false)
        bind = VerifyInputBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only "entry", the encrypted number, is sent to the server. "phone" is only displayed.
        phone = arguments?.getString("phone") ?: ""
        entry = arguments?.getString("entry") ?: ""
        // The binding is null only if the view was already destroyed.
        val b = bind ?: return
        b.phoneText.text = phone
        b.codeInput.addTextChangedListener(NonBlankTextWatcher(b))
        b.closeButton.setOnClickListener { v -> onCloseClick(this, v) }
        b.resendText.setOnClickListener { v -> onResendClick(this, v) }
        b.submitButton.setOnClickListener { v -> onGetVerifyClick(this, v) }
        // Tablets size the code area to its content once it is laid out.
        if (AppUtils.isTablet(requireContext())) {
            b.layoutView.viewTreeObserver.addOnGlobalLayoutListener(VerifyInputLayoutListener(this, b))
        }
        // The countdown starts at once, so resend stays disabled for the first countdownTime.
        startCountdown()
    }

    /** Sets the code area's height to the measured height (areaHeight). */
    fun adjustVerifyLayout(state: VerifyInputBinding) {
        state.layoutView.layoutParams = state.layoutView.layoutParams.apply { height = areaHeight }
    }

    /** Disables the resend text and counts down; at the end it can be tapped again. */
    fun startCountdown() {
        val b = bind ?: return
        // The view lifecycle's scope cancels the countdown when the view is destroyed, so it never
        // writes to a dropped binding.
        viewLifecycleOwner.lifecycleScope.launch {
            CountdownStartAction(b.resendText, this@PlVerifyInputFrag).invoke(this)
            CountdownFlow(countdownTime).countdown.collect {
                // Each emitted value fills the string's single argument. countdownTextRes, when
                // set, replaces the module's own text.
                b.resendText.text = getString(countdownTextRes ?: R.string.str_pl_count_time_reset, it.toString())
            }
            // This runs only after the flow completes. A cancelled countdown leaves the text as it
            // was.
            b.resendText.isEnabled = true
            b.resendText.setText(R.string.str_pl_resend_code)
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super so no callback reaches the old views.
        bind = null
        super.onDestroyView()
    }

    companion object {

        /** Back to the phone page. */
        @JvmStatic
        fun onCloseClick(frag: PlVerifyInputFrag, view: View?) {
            // navigateUp returns to the phone page in the SMS login graph.
            NavHostFragment.findNavController(frag).navigateUp()
        }

        /** Sends the code again; the countdown starts over once the server took the request. */
        @JvmStatic
        fun onResendClick(frag: PlVerifyInputFrag, view: View?) {
            // This runs on the fragment's scope, not the view's, so a request already sent still
            // completes if the view goes away.
            frag.lifecycleScope.launch {
                val params = PhoneLoginHelper.params
                val result = try {
                    // A null Retrofit or API makes the result null, and it is then handled like a
                    // network failure.
                    PhoneLoginHelper.mRetrofit?.create(LoginApi::class.java)?.sendLoginSms(
                        params.pkg, params.tk, "android", 8, OneKeyLoginRequestBean().apply { phoneNumber = frag.entry }
                    )
                } catch (e: Exception) {
                    // Any exception, such as a network or parse error, becomes null.
                    null
                }
                PhoneLoginLog.logError("PhoneLoginHelper", "resendSms:${result?.message?.code}")
                // Only 200 counts as sent. Any other code or a null result goes to onFailure.
                if (result?.message?.code == 200) {
                    frag.startCountdown()
                } else {
                    // With no result the call is ("sms_login", "-1", "null", "net_err"). A server
                    // error such as code 500 passes "500", its text and an empty last argument.
                    PhoneLoginHelper.mPlCallback?.onFailure(
                        "sms_login", result?.message?.code?.toString() ?: "-1",
                        result?.message?.messageInfo.toString(), if (result == null) "net_err" else ""
                    )
                }
            }
        }

        /** Logs in with the number and the code typed in. */
        @JvmStatic
        fun onGetVerifyClick(frag: PlVerifyInputFrag, view: View?) {
            // When the view is gone the code is "", and it is still submitted.
            val code = frag.bind?.codeInput?.text?.toString()?.trim() ?: ""
            frag.lifecycleScope.launch {
                SubmitVerifyCodeAction(frag, frag.entry, code).submit()
            }
        }
    }
}
