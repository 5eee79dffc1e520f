/*
 * Opens the SMS login screen from the one-key login page, using the activity stored in the page
 * configuration.
 */
package app.phonelogin.ui;

import android.app.Activity;
import android.view.View;

import com.callaren.phonelogin.page.PlNoteLoginActivity;

public final class SmsLoginClickListener implements View.OnClickListener {
    public final LoginViewDelegate delegate;

    public SmsLoginClickListener(LoginViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View view) {
        // This stored activity starts the new screen, since the tapped view's context is not used.
        Activity activity = this.delegate.config.activity;
        // Passes the fixed value 6 as the login type.
        PlNoteLoginActivity.start(activity, 6);
    }
}
