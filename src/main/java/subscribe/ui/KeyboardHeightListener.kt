/*
 * Resizes a content view when the soft keyboard opens or closes, by comparing the window's visible
 * frame with the real screen height on each global layout pass. It reads and updates state held in
 * a KeyboardLayoutHelper: the content view, its layout params and the last visible height seen.
 * The view and the params must be set before this listener is registered.
 */
package subscribe.ui

import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.base.subscribe.SubInitManager

class KeyboardHeightListener(private val holder: KeyboardLayoutHelper) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val visibleBounds = Rect()
        val v = holder.contentView!!
        v.getWindowVisibleDisplayFrame(visibleBounds)
        val visibleHeight = visibleBounds.bottom - visibleBounds.top
        // Returns early when the visible height is unchanged, so the requestLayout below does not
        // trigger another resize.
        if (visibleHeight == holder.lastVisibleHeight) return
        val ctx = SubInitManager.appContext
        // Without an app context the screen height is taken as 0.
        val realScreenHeight = if (ctx == null) {
            0
        } else {
            val wm = ctx.getSystemService("window") as WindowManager
            val w: Int
            if (Build.VERSION.SDK_INT >= 30) {
                w = wm.currentWindowMetrics.bounds.height()
            } else {
                val display = wm.defaultDisplay
                val dims = Point()
                display.getRealSize(dims)
                w = dims.y
            }
            w
        }
        val keyboardHeight = realScreenHeight - visibleHeight
        val appContext = SubInitManager.appContext!!
        val wm = appContext.getSystemService("window") as WindowManager
        val statusBarHeight: Int
        if (Build.VERSION.SDK_INT >= 30) {
            val insets = wm.currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(android.view.WindowInsets.Type.statusBars())
            statusBarHeight = insets.top
        } else {
            val res = Resources.getSystem()
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            statusBarHeight = if (id > 0) {
                res.getDimensionPixelSize(id)
            } else {
                0
            }
        }
        val keyboardHeight1 = keyboardHeight - statusBarHeight
        // Only a gap larger than a quarter of the screen counts as a keyboard. With a 2400 px
        // screen, 1400 px visible and a 100 px status bar, 2400-1400-100 = 900, which exceeds 600,
        // so the height becomes 1500; a smaller gap restores the full 2400.
        if (keyboardHeight1 > realScreenHeight / 4) {
            holder.contentParams!!.height = realScreenHeight - keyboardHeight1
        } else {
            holder.contentParams!!.height = realScreenHeight
        }
        v.requestLayout()
        // Remembers the handled height so that later layout passes can detect a change.
        holder.lastVisibleHeight = visibleHeight
    }
}
