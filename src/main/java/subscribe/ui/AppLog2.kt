/*
 * Five names route through log to Log.d, so info and event log at debug level. v, i and e call
 * their own Log levels.
 */
package subscribe.ui

import android.util.Log

/** The subscribe library's debug log. */
object AppLog2 {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun d(tag: String, msg: String) = log(tag, msg)

    fun debug(tag: String, msg: String) = log(tag, msg)

    fun info(tag: String, msg: String) = log(tag, msg)

    fun event(tag: String, msg: String) = log(tag, msg)

    fun v(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
