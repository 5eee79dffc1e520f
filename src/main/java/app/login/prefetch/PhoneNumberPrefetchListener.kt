/*
 * Adds a Drawable helper that sets bounds and draws in one call. It also adds a pre-login result
 * listener that logs each outcome and stores it in PreLoginState.preGotNumState.
 */
package app.login.prefetch

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import app.login.auth.PreLoginState
import app.phonelogin.ui.PhoneLoginLog
import com.mobile.auth.gatewayauth.PreLoginResultListener

/**
 * 设置边界后绘制
 */
fun Drawable.drawWithBounds(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
    // Bounds must be set before draw, because a Drawable paints into its current bounds.
    setBounds(left, top, right, bottom)
    draw(canvas)
}

class PhoneNumberPrefetchListener : PreLoginResultListener {
    override fun onTokenSuccess(s: String) {
        PhoneLoginLog.logError("PhoneLoginHelper", "预取号成功: $s")
        PreLoginState.preGotNumState = PreLoginState.STATE_PENDING
    }

    override fun onTokenFailed(s: String, s1: String) {
        PhoneLoginLog.logError("PhoneLoginHelper", "预取号失败(不影响之后正确取号)：, $s1")
        PreLoginState.preGotNumState = 0
    }
}
