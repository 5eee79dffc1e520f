package app.account.ui

import android.view.View

/**
 * 值大于 0 时显示，否则隐藏
 */
class ViewVisibilityLambda(private val fragment: SettingFragment) : (Int) -> Unit {
    override fun invoke(uiMode: Int) {
        // A value of zero or less hides the view without keeping its space; nothing happens when
        // binding is null.
        fragment.binding?.root?.visibility = if (uiMode > 0) View.VISIBLE else View.GONE
    }
}
