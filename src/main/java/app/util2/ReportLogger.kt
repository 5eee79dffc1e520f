/*
 * Writes debug lines under one fixed tag, and only while enabled is true. print puts a bracketed
 * tag first and joins the parts with spaces. For example, print("pay", 1, null) logs "[pay] 1
 * null".
 */
package app.util2

import android.util.Log

/** Debug log of the event-reporting SDK; silent unless [enabled] (AppConfig.enableLog). */
object ReportLogger {
    private const val TAG = "XHReportSdk"

    @JvmField
    var enabled = false

    @JvmStatic
    fun debug(msg: String) {
        if (enabled) Log.d(TAG, msg)
    }

    @JvmStatic
    fun print(tag: String, vararg parts: Any?) {
        if (enabled) Log.d(TAG, "[$tag] " + parts.joinToString(" "))
    }

    @JvmStatic
    fun logParts(vararg parts: Any?) {
        if (enabled) Log.d(TAG, parts.joinToString(" "))
    }
}
