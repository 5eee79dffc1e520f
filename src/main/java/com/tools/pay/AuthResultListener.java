/*
 * Callback for an auth flow: one notification when it starts, and an error carrying a numeric
 * code, a message and a scene label.
 */
package com.tools.pay;

public interface AuthResultListener {
    void onStart();
    void onError(int code, String msg, String scene);
}
