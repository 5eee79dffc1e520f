/*
 * Handles the close button on the one-key login page. It reports the close to the callback and
 * then dismisses the page.
 */
package app.phonelogin.ui;

import android.view.View;

import app.login.api.PhoneLoginCallback;

import com.callaren.phonelogin.PhoneLoginHelper;

public final class CloseClickListener implements View.OnClickListener {
    /**
     * Gives access to the page configuration, whose auth helper closes the page.
     */
    public final LoginViewDelegate delegate;

    public CloseClickListener(LoginViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View view) {
        PhoneLoginHelper helper = PhoneLoginHelper.INSTANCE;
        PhoneLoginCallback callback = helper.getPlCallback();
        // Notifying the callback is optional, but closing the page below happens whether or not a
        // callback exists.
        if (callback != null) {
            callback.onClose("one_key_login");
        }
        this.delegate.config.authHelper.quitLoginPage();
    }
}
