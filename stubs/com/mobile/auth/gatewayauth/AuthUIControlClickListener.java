/*
 * Called with a code, the context and a JSON string.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Stand-in (number-auth SDK): clicks on the auth page's own controls. */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
