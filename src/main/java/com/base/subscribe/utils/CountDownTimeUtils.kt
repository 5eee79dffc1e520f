/*
 * Formats a remaining time as a count-down label. Hours don't wrap, so 360_000_000 ms gives
 * "100:00:00".
 */
package com.base.subscribe.utils

import java.util.Locale

object CountDownTimeUtils {
    /** [millis] as the hours, minutes and seconds left: 5_025_000 gives "01:23:45". */
    @JvmStatic
    fun getCountDownTimeStr(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
