/*
 * Turns switch item 0 off through the fragment when the dialog action runs, and returns false.
 */
package app.account.ui

/**
 * 关闭对应的开关项
 */
class ToggleModeLambda(private val fragment: SettingFragment) : (android.app.Dialog) -> Boolean {
    private val mode = 0
    override fun invoke(p1: android.app.Dialog): Boolean {
        fragment.updateSwitchItem(mode, false)
        return false
    }
}
