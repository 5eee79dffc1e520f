/*
 * Puts UI work on the main thread.
 */
package common

import android.os.Handler
import android.os.Looper

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs [block] on the main thread: at once when called there, else posted to it. */
fun handleUI(block: () -> Unit) {
    // On the main thread, block finishes before handleUI returns; on any other thread, handleUI
    // returns at once and block runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}
