/*
 * Screen width in pixels, computed on first access and cached; if PhoneLoginHelper.application is
 * null then, it is 0 and stays 0.
 */
package app.phonelogin.ui

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.callaren.phonelogin.PhoneLoginHelper

val SCREEN_WIDTH: Int by lazy {
    PhoneLoginHelper.application?.let { app ->
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // API 30 and later read the current window bounds; older versions use the display's real
        // size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.currentWindowMetrics.bounds.width()
        } else {
            val point = Point()
            wm.defaultDisplay.getRealSize(point)
            point.x
        }
    } ?: 0
}
