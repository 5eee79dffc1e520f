/*
 * Disables the countdown text view and shows the fragment's countdown text, filled with
 * frag.countdownTime, each time it is invoked with a LaunchScope.
 */
package app.phonelogin.ui

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import scope.LaunchScope

/**
 * 倒计时开始：禁用按钮并显示倒计时文案
 */
class CountdownStartAction(
    private val textView: AppCompatTextView,
    private val frag: PlVerifyInputFrag
) : (LaunchScope) -> Unit {
    override fun invoke(it: LaunchScope) {
        textView.isEnabled = false
        // Falls back to str_pl_count_time_reset when the fragment sets no countdownTextRes.
        textView.text = frag.getString(
            frag.countdownTextRes ?: R.string.str_pl_count_time_reset,
            frag.countdownTime.toString()
        )
    }
}
