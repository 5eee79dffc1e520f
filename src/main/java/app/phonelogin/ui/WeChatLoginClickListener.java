/*
 * Forwards a tap on the WeChat entry to the registered callback with the "one_key_login" source.
 */
package app.phonelogin.ui;

import android.view.View;

import app.login.api.PhoneLoginCallback;

import com.callaren.phonelogin.PhoneLoginHelper;

public final class WeChatLoginClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PhoneLoginHelper helper = PhoneLoginHelper.INSTANCE;
        PhoneLoginCallback callback = helper.getPlCallback();
        // Without a registered callback, the tap is ignored.
        if (callback == null) {
            return;
        }
        callback.onWxLogin("one_key_login");
    }
}
