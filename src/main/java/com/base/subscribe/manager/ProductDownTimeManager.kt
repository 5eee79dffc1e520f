/*
 * Keeps one count-down start time per tag in a private preferences file; removing a tag restores
 * the not-started -1, so isTimeEnd stays false until a start is saved again.
 */
package com.base.subscribe.manager

import android.content.Context
import com.base.subscribe.SubInitManager

/** When each timed product's count-down started (by its tag), kept on the device; it ends after its interval in hours. */
object ProductDownTimeManager {
    private val prefs get() = SubInitManager.appContext.getSharedPreferences("sub_product_down_time", Context.MODE_PRIVATE)

    /** The start time, or -1 when the count-down has not started. */
    fun getStartTime(tag: String): Long = prefs.getLong(tag, -1L)

    fun saveStartTime(tag: String, time: Long) = prefs.edit().putLong(tag, time).apply()

    fun resetStartTime(tag: String) = prefs.edit().remove(tag).apply()

    /** Whether the count-down of [tag] has run [intervalHours] hours. */
    fun isTimeEnd(tag: String, intervalHours: Int): Boolean {
        val start = getStartTime(tag)
        // Hours widen to Long before multiplying, so 24 hours adds 86,400,000 ms to the start.
        return start != -1L && start + intervalHours * 60L * 60 * 1000 < System.currentTimeMillis()
    }
}
