/*
 * Supplies a new LoadingDialog on the fragment's activity each time it is invoked.
 */
package common

import android.app.Dialog
import app.phonelogin.ui.LoadingDialog
import app.subscribe.ui2.SingleProductFragment

/** Builds the single-product page's loading dialog when it is first needed (kind 1). */
class LoadingDialogInitializer(private val fragment: SingleProductFragment, private val kind: Int) : () -> Dialog {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when this runs.
     */
    override fun invoke(): Dialog = LoadingDialog(fragment.requireActivity())
}
