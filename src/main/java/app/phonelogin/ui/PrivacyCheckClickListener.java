/*
 * Handles the Huawei entry on the one-key login page. When the configuration requires privacy
 * consent and it has not been given, it asks the user to accept before Huawei login starts.
 */
package app.phonelogin.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.login.api.PhoneLoginCallback;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.R;

public final class PrivacyCheckClickListener implements View.OnClickListener {
    public final LoginViewDelegate delegate;

    public PrivacyCheckClickListener(LoginViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View view) {
        PhoneLoginHelper helper = PhoneLoginHelper.INSTANCE;
        PhoneLoginCallback callback = helper.getPlCallback();
        // With no callback registered, the tap is ignored.
        if (callback == null) {
            return;
        }
        if (this.delegate.config.privacyRequired) {
            if (helper.getOneKeyPrivacyState()) {
                callback.onHuaweiLogin("one_key_login");
            } else {
                // Both a null top-activity reference and a reference whose get returns null lead
                // to the toast path.
                Activity activity = helper.getTopActivity() == null ? null : helper.getTopActivity().get();
                if (activity != null) {
                    // The dialog receives an action that starts Huawei login.
                    new PrivacyDialog(activity, new OneKeyLoginAction()).show();
                } else {
                    // Uses the application context, because there is no activity to host the
                    // dialog.
                    Toast.makeText(PhoneLoginHelper.application, R.string.pl_str_login_before_read_privacy, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            callback.onHuaweiLogin("one_key_login");
        }
    }
}
