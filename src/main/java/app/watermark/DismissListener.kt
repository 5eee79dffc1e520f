/*
 * Forwards the dialog's dismissal to the owner's callback, passing the owner's changed flag.
 */
package app.watermark

import android.content.DialogInterface

class DismissListener(private val owner: WatermarkDialog) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        owner.onDismissCallback?.invoke(owner.changed)
    }

}
