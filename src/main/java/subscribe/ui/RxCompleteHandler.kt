/*
 * Logs a failed load on the single-product page and closes its loading.
 */
package subscribe.ui

import app.subscribe.ui2.SingleProductFragment

/** A failed single-product load ([kind] 1) closes the page's loading. */
class RxCompleteHandler(private val kind: Int, private val fragment: SingleProductFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AppLog2.log("SingleProductFragment", "load failed: ${error.message.orEmpty()}")
        // Runs after the log line, whatever kind was given.
        fragment.dismissLoading()
    }
}
