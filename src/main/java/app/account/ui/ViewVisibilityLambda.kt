package app.account.ui

import android.view.View

/**
 * 有未读消息时显示未读标记，否则隐藏
 */
class ViewVisibilityLambda(private val fragment: SettingFragment) : (Int) -> Unit {
    override fun invoke(uiMode: Int) {
        // A count of zero or less hides the unread mark without keeping its space; nothing happens
        // when binding is null.
        fragment.binding?.moreButton?.visibility = if (uiMode > 0) View.VISIBLE else View.GONE
    }
}
