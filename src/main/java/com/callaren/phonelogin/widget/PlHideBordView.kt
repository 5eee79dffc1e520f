/*
 * Hides the soft keyboard when a touch goes down outside every EditText that is a direct child of
 * the llInputArea group. On ACTION_DOWN it tests the raw screen point against each such EditText's
 * on-screen bounds. If none contains the point and the window reports a keyboard height above
 * zero, it hides input from the focused view. The event is always passed on to the superclass
 * afterwards, so children still receive the touch.
 */
package com.callaren.phonelogin.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import com.callaren.phonelogin.R
import kotlin.jvm.JvmOverloads
import app.phonelogin.ui.PhoneLoginLog
import subscribe.ui.AppUtils

class PlHideBordView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val TAG = "PlHideBordView"
    private var mChild: ViewGroup? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Looked up only after inflation; if the layout has no llInputArea group, mChild stays
        // null and the keyboard check never runs.
        mChild = findViewById<ViewGroup?>(R.id.llInputArea)
    }


    /**
     * 点击EditText之外的地方时隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val context = context
        val isActivity = context is Activity
        PhoneLoginLog.logError(TAG, "context is activity?:$isActivity")
        PhoneLoginLog.logError(TAG, "mChild : ${mChild}")
        if (isActivity && mChild != null) {
            if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
                var isHideBoard = true
                // Only direct children are tested; an EditText nested inside another group within
                // llInputArea is never hit-tested.
                for (i in 0 until mChild!!.childCount) {
                    val childAt = mChild!!.getChildAt(i)

                    if (childAt is EditText) {
                        val location = IntArray(2)
                        // Screen coordinates are compared with ev.rawX/ev.rawY, which are also
                        // relative to the screen, so the hit test does not depend on where this
                        // view sits in the window.
                        childAt.getLocationOnScreen(location)
                        val left = location[0]
                        val top = location[1]
                        PhoneLoginLog.logDebug(TAG, "location:$location")
                        val bottom = top + childAt.height
                        val right = left + childAt.width
                        // 点在任意一个EditText内部时不隐藏键盘
                        if (!(ev.rawX <= left || ev.rawX >= right || ev.rawY <= top || ev.rawY >= bottom)) {
                            isHideBoard = false
                        }
                    }
                }
                PhoneLoginLog.logError(TAG, "isHideBoard:$isHideBoard")

                if (isHideBoard) {
                    val activity = (context as? Activity) ?: return super.dispatchTouchEvent(ev)
                    // When no keyboard height is reported, a tap outside the fields hides nothing.
                    if (AppUtils.getKeyboardHeight(activity.window) > 0) {
                        val inputMethodManager =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        val focusedView = activity.currentFocus
                        if (focusedView != null && inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(
                                focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                            )
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
