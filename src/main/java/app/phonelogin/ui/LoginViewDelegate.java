/*
 * Sets up the custom views of the one-key login page once the auth SDK has created them. For each
 * entry it sets visibility from the page configuration and attaches a click listener. Close,
 * Huawei and SMS listeners get this delegate so they can reach the configuration. Honor, Alipay
 * and WeChat only talk to the global callback.
 */
package app.phonelogin.ui;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.R;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public final class LoginViewDelegate extends AbstractPnsViewDelegate {
    public final AuthPageHost config;

    public LoginViewDelegate(final AuthPageHost config) {
        super();
        this.config = config;
    }

    @Override
    public final void onViewCreated(View view) {
        final View ivPlClose = findViewById(R.id.ivPlClose);
        ivPlClose.setOnClickListener(new CloseClickListener(this));

        final View llPlHonorLogin = findViewById(R.id.llPlHonorLogin);
        llPlHonorLogin.setVisibility(this.config.honorEnabled ? View.VISIBLE : View.GONE);
        llPlHonorLogin.setOnClickListener(new HonorLoginClickListener());

        final View llPlHuaWeiLogin = findViewById(R.id.llPlHuaWeiLogin);
        llPlHuaWeiLogin.setVisibility(this.config.huaweiEnabled ? View.VISIBLE : View.GONE);
        // Huawei login goes through the privacy check listener, which may show a consent dialog
        // first, rather than calling the callback directly.
        llPlHuaWeiLogin.setOnClickListener(new PrivacyCheckClickListener(this));

        final View llPlSmsLogin = findViewById(R.id.llPlSmsLogin);
        final boolean hideSmsLogin = PhoneLoginHelper.INSTANCE.getShowNoSmsLogin();
        // The visibility is inverted here: a true value from getShowNoSmsLogin hides the SMS
        // entry.
        llPlSmsLogin.setVisibility(hideSmsLogin ? View.GONE : View.VISIBLE);
        llPlSmsLogin.setOnClickListener(new SmsLoginClickListener(this));

        final View llPLAliPayLogin = findViewById(R.id.llPLAliPayLogin);
        llPLAliPayLogin.setVisibility(this.config.aliPayEnabled ? View.VISIBLE : View.GONE);
        llPLAliPayLogin.setOnClickListener(new AliPayLoginClickListener());

        final View llPlWX = findViewById(R.id.llPlWX);
        llPlWX.setVisibility(this.config.wxEnabled ? View.VISIBLE : View.GONE);
        llPlWX.setOnClickListener(new WeChatLoginClickListener());
    }
}
