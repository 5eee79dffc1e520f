/*
 * Forwards a toggle's new state to the fragment's notification permission request and ignores the
 * position.
 */
package app.account.ui

internal class PermissionToggleHandler(
    private val fragment: SettingFragment,
) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, enabled: Boolean) {
        fragment.requestNotificationPermission(enabled)
    }
}
