/*
 * Back-press handler for the no-SMS fragment. It logs the press, reports a close tagged
 * "sms_login" and finishes the host activity.
 */
package app.phonelogin.ui;

import androidx.activity.OnBackPressedCallback;

import app.login.api.PhoneLoginCallback;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag;

public final class NoSmsBackCallback extends OnBackPressedCallback {
    public final PlNoSmsFrag frag;

    public NoSmsBackCallback(PlNoSmsFrag frag) {
        // Passing true enables the callback as soon as it is created.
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
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        this.frag.requireActivity().finish();
    }
}
