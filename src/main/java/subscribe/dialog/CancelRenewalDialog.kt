/*
 * The confirm and cancel buttons both report to onResult; closing the dialog any other way does
 * not call it at all.
 */
package subscribe.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.base.subscribe.R

/** Asks before cancelling the automatic renewal; [onResult] gets true when the user confirms. */
class CancelRenewalDialog(context: Context, private val onResult: (Boolean) -> Unit) : AlertDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        setMessage(context.getString(R.string.str_cancel_renewal_confirm))
        setButton(BUTTON_POSITIVE, context.getString(R.string.str_cancel_auto_renewal)) { _, _ -> onResult(true) }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel)) { _, _ -> onResult(false) }
        // The message and buttons are set before super.onCreate, which builds the dialog's content
        // from them.
        super.onCreate(savedInstanceState)
    }
}
