/*
 * The helper here only calls onTokenFailed.
 */
package com.mobile.auth.gatewayauth;

/** Stand-in (number-auth SDK): the result of a token request, as TokenRet JSON. */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
