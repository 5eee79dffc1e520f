/*
 * Only onTokenFailed is called here.
 */
package com.mobile.auth.gatewayauth;

/** Stand-in (number-auth SDK): the result of a number pre-fetch. */
public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
