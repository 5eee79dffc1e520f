/*
 * Runs as a coroutine body: it asks PaySdk to cancel the fragment's subscription by subscribeId,
 * relabels the renewal button on success, and then asks the fragment to check the renewal state.
 */
package app.renewal

import com.base.subscribe.R
import com.tools.pay.PaySdk
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Cancels the renewal page's auto-renewal on the server, then shows the renewal state again. */
class CancelRenewalLambda(private val fragment: AutoRenewalFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resp: BaseResponse<*>? = PaySdk.cancelSubscribe(fragment.subscribeId)
        // A null response or an unsuccessful result leaves the button text unchanged.
        if (resp?.message?.isSuccess == true) {
            fragment.binding?.tvRenewalManager?.setText(R.string.str_close)
        }
        // Runs after either outcome, so a failed cancel still refreshes the page.
        fragment.checkRenewalStatus()
    }
}
