/*
 * Runs the dismiss callback only when the dialog closed without a confirm tap, as read from the
 * shared confirmed flag.
 */
package app.camera.ui

import android.content.DialogInterface

class DialogDismissListener(
    private val dialog: CommonDialog,
    private val onDismissed: (() -> Unit)?
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface) {
        if (!dialog.confirmed) {
            onDismissed?.invoke()
        }
    }
}
