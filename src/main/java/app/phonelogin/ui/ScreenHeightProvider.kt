/*
 * Measures the screen height in pixels for PhoneLoginEnv.screenHeight, returning 0 when
 * PhoneLoginHelper.application is still null.
 */
package app.phonelogin.ui

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.Display
import android.view.WindowManager
import com.callaren.phonelogin.PhoneLoginHelper

/**
 * 屏幕高度
 */
internal val ScreenHeightProvider: () -> Int = {
    var screenHeight = 0
    val application: Context? = PhoneLoginHelper.application
    if (application != null) {
    val windowManager: WindowManager =
    application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // API 30 (R) and later read the current window metrics bounds. Older versions fill a Point
    // from the default display's real size, so point.y holds the height.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    screenHeight = windowManager.currentWindowMetrics.bounds.height()
} else {
    val defaultDisplay: Display = windowManager.defaultDisplay
    val point = Point()
    defaultDisplay.getRealSize(point)
    screenHeight = point.y
}
}
    screenHeight
}
