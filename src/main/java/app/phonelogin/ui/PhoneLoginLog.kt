/*
 * Wraps android.util.Log so that info, debug and error messages print only when debugEnabled is
 * true. That flag is read once from LogPrintProvider on first use, and error lines are prefixed
 * with the current thread's description.
 */
package app.phonelogin.ui

import android.util.Log

object PhoneLoginLog {

    /**
     * 懒加载
     */
    private val debugEnabled: Boolean by lazy(LogPrintProvider)

    val lineSeparator: String? = System.getProperty("line.separator")

    /**
     * 普通日志
     */
    fun logInfo(msg: String) {
        if (debugEnabled) {
            Log.i("PhoneLoginHelper", msg)
        }
    }

    /**
     * debug日志
     */
    fun logDebug(tag: String, msg: String) {
        if (debugEnabled) {
            Log.d(tag, msg)
        }
    }

    /**
     * 错误日志
     */
    @JvmStatic
    fun logError(tag: String, msg: String) {
        if (debugEnabled) {
            Log.e(tag, Thread.currentThread().toString() + " - " + msg)
        }
    }

}
