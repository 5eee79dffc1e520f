/*
 * Keeps one shared list of crash-report hooks that register fills.
 */
package app.report.packet

import android.content.Context

/** Hooks registered with the crash reporter; each report request touches every one (RequestPacketBuilder). */
object ExtraCallbacks {
    @JvmField
    var callbacks: ArrayList<ExtraCallback>? = null

    @JvmStatic
    @Synchronized
    fun register(context: Context, extraCallback: ExtraCallback) {
        // The list is made on the first register; the in check compares with equals, so
        // registering the same hook twice keeps one entry.
        val list = callbacks ?: ArrayList<ExtraCallback>().also { callbacks = it }
        if (extraCallback !in list) list.add(extraCallback)
    }
}

/** A crash-report hook, told apart by its code. */
open class ExtraCallback {
    var code = 0
}
