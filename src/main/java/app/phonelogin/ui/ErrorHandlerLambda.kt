/*
 * Flow error handler that logs each error's message under "verify", with fixed text when the
 * message is null.
 */
package app.phonelogin.ui

import kotlinx.coroutines.flow.FlowCollector

object ErrorHandlerLambda : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        PhoneLoginLog.logError("verify", error.message ?: "Unkown Error")
    }

}
