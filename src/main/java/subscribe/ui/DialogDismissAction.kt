/*
 * Dismisses the held dialog whatever view was clicked.
 */
package subscribe.ui

import android.app.Dialog
import android.view.View

/** Closes the dialog its button is in. */
class DialogDismissAction(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
