/*
 * Forwards a tap on the Honor entry of the one-key login page to the registered callback, tagged
 * "one_key_login".
 */
package app.phonelogin.ui;

import android.view.View;

import app.login.api.PhoneLoginCallback;

import com.callaren.phonelogin.PhoneLoginHelper;

public final class HonorLoginClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        final PhoneLoginHelper helper = PhoneLoginHelper.INSTANCE;
        final PhoneLoginCallback callback = helper.getPlCallback();
        // With no callback registered, the tap is ignored.
        if (callback == null) {
            return;
        }
        callback.onHonorLogin("one_key_login");
    }
}
