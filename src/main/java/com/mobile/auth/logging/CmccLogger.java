/*
 * Gates Android error and debug logging behind one static flag that starts off, so nothing is
 * written until setDebugEnabled(true) is called. Each tag is first passed to y0.b along with the
 * "CMCC-SDK:" prefix.
 */
package com.mobile.auth.logging;

import android.util.Log;

import androidx.camera.camera2.internal.y0;

public class CmccLogger {
    private static final CmccLogger instance = new CmccLogger();

    private static boolean debugEnabled = false;

    public static void logError(String tag, String message) {
        if (debugEnabled) {
            tag = y0.b("CMCC-SDK:", tag);
            // Concatenating with "" turns a null message into the text "null".
            Log.e(tag, "" + message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (debugEnabled) {
            tag = y0.b("CMCC-SDK:", tag);
            Log.d(tag, "" + message);
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
