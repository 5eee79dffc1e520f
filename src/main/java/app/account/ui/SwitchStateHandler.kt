/*
 * Stores a switch's checked state in the fragment's vipPending, which OpenRenewalHandler reads.
 */
package app.account.ui

internal class SwitchStateHandler(
    private val fragment: SettingFragment,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        fragment.vipPending = checked
    }
}
