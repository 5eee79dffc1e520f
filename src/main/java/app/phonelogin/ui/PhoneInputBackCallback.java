/*
 * Back-press handler for the phone input fragment. It logs, reports a close tagged "sms_login" and
 * finishes the host activity.
 */
package app.phonelogin.ui;

import androidx.activity.OnBackPressedCallback;

import app.login.api.PhoneLoginCallback;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;

public final class PhoneInputBackCallback extends OnBackPressedCallback {
    public final PlPhoneInputFrag frag;

    public PhoneInputBackCallback(PlPhoneInputFrag frag) {
        // True means the handler is active from construction.
        super(true);
        this.frag = frag;
    }

    @Override
    public final void handleOnBackPressed() {
        PhoneLoginLog.logError("PhoneLoginHelper", "inputPhone - handleOnBackPressed");
        PhoneLoginCallback callback = PhoneLoginHelper.INSTANCE.getPlCallback();
        if (callback != null) {
            callback.onClose("sms_login");
        }
        // requireActivity throws IllegalStateException if the fragment is detached.
        this.frag.requireActivity().finish();
    }
}
