/*
 * Gives each thread its own map from pattern to SimpleDateFormat, created empty the first time
 * that thread reads it.
 */
package app.util

import java.text.SimpleDateFormat

/** Date formats cached per thread and pattern, because a SimpleDateFormat must not be shared between threads. */
object DateFormats {
    val formatCache: ThreadLocal<MutableMap<String, SimpleDateFormat>> = ThreadLocal.withInitial { HashMap() }
}
