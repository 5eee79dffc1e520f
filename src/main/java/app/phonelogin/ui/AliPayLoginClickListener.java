/*
 * Forwards a tap on the Alipay entry of the one-key login page to the registered phone-login
 * callback, tagged with the "one_key_login" source.
 */
package app.phonelogin.ui;

import android.view.View;

import app.login.api.PhoneLoginCallback;

import com.callaren.phonelogin.PhoneLoginHelper;

public final class AliPayLoginClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PhoneLoginHelper helper = PhoneLoginHelper.INSTANCE;
        PhoneLoginCallback callback = helper.getPlCallback();
        // With no callback registered, the tap does nothing.
        if (callback == null) {
            return;
        }
        callback.onAliPayLogin("one_key_login");
    }
}
