/*
 * A suspend callable that wraps the pay SDK's logout so it can be passed wherever a
 * (CoroutineScope) -> Boolean is expected.
 */
package account

import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope

/** Logs the user out on the pay server; true when it did (the SDK then refreshes the user). */
class CheckAccountTask : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = PaySdk.logout()
}
