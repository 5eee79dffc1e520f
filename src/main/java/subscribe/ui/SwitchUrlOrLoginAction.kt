/*
 * Action chosen by id. With 0 it launches CancelRenewalLambda in the AutoRenewalFragment's
 * lifecycle scope and returns Unit. Any other id returns the intent's "url" string extra from
 * PhoneLoginWebClientActivity, which is null when the extra is absent.
 */
package subscribe.ui

import androidx.lifecycle.lifecycleScope
import coroutine.CoroutineLauncher
import app.renewal.AutoRenewalFragment
import app.renewal.CancelRenewalLambda
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class SwitchUrlOrLoginAction(private val id: Int, private val holder: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                holder as AutoRenewalFragment
                CoroutineLauncher.launch(holder.lifecycleScope, block = CancelRenewalLambda(holder, null))
                return Unit
            }
            else -> {
                holder as PhoneLoginWebClientActivity
                return holder.intent.getStringExtra("url")
            }
        }
    }

}
