/*
 * Reads the status bar height from the platform's dimension resource; getIdentifier answers 0 when
 * no such resource exists, which gives a height of 0.
 */
package app.network

import android.content.Context

object ScreenUtils {
    /** The height of the system status bar in pixels (0 where the system names none). */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
