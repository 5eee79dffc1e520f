/*
 * Shows a CallDialog on a text item click, but only while the fragment is attached to an activity.
 */
package app.account.ui

import app.dialog.CallDialog
import app.settings.TextItem

internal class ShowInfoDialogHandler(
    private val fragment: SettingFragment,
) : (Int, TextItem) -> Unit {
    override fun invoke(position: Int, item: TextItem) {
        fragment.activity?.let { activity ->
            CallDialog(activity).show()
        }
    }
}
