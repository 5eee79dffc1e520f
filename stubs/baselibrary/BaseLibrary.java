/*
 * UnsatisfiedLinkError passes any catch of Exception.
 */
package baselibrary;

import android.content.Context;

/**
 * Stand-in for the native token library that the pay SDK asks first (not available here): it always fails, so the
 * SDK derives the device token itself, as it does wherever the library cannot load.
 */
public final class BaseLibrary {
    public static String getTk(Context context) {
        throw new UnsatisfiedLinkError("the native token library is not available here");
    }
}
