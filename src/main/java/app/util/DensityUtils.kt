/*
 * Screen size and dp-to-pixel helpers; density is read from the first context passed and cached
 * for later calls.
 */
package app.util

import android.content.Context

object DensityUtils {

    @JvmField
    var density = 0f

    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        if (dp <= 0) return 0
        if (density == 0f) density = context.resources.displayMetrics.density
        // 四舍五入
        return (dp * density + 0.5f).toInt()
    }
}
