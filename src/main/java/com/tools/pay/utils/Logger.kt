/*
 * Writes debug lines and exceptions under one tag, and drops both while enable is false.
 */
package com.tools.pay.utils

import android.util.Log

/** The pay SDK's log; silent unless [enable] is set (PayConfig.logEnable). */
object Logger {
    private const val TAG = "PaySdk"

    /**
     * Static for Java callers, and false at start, so nothing is logged until it is set.
     */
    @JvmStatic
    var enable = false

    @JvmStatic
    fun d(msg: String) {
        if (enable) Log.d(TAG, msg)
    }

    @JvmStatic
    fun e(t: Throwable) {
        if (enable) Log.e(TAG, t.message, t)
    }
}
