/*
 * getInstance keeps one shared helper, and each call replaces its listener. getLoginToken reads
 * the listener at the moment it is called, so a later setAuthListener does not redirect a failure
 * that is already posted.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Stand-in for the carrier number-auth SDK (one-key login; the SDK and its carrier gateway cannot be had here).
 * It has no auth page and gets no number: a token request and a number pre-fetch both fail, on the main thread, with
 * code 600008 (no mobile network gateway), so the app goes on to its SMS login.
 */
public final class PhoneNumberAuthHelper {
    /** The failure every request reports. */
    public static final String CODE_UNAVAILABLE = "600008";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** Asks for a login token; it always fails here. */
    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener target = listener;
        if (target != null) {
            main.post(() -> target.onTokenFailed(new TokenRet(CODE_UNAVAILABLE, "one-key login unavailable", null).toJson()));
        }
    }

    /** Pre-fetches the number; it always fails here. */
    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        main.post(() -> listener.onTokenFailed("", CODE_UNAVAILABLE));
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }
}
