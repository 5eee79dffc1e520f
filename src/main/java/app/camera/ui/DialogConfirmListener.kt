/*
 * Handles the confirm tap by marking the dialog confirmed before the callback and dismiss, so the
 * dismiss callback is skipped.
 */
package app.camera.ui

import android.view.View

class DialogConfirmListener(
    private val dialog: CommonDialog,
    private val onConfirm: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.confirmed = true
        onConfirm?.invoke()
        dialog.dismiss()
    }
}
