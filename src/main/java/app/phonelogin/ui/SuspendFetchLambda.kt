/*
 * Runs a FetchBlock for the listener through CoroutineLauncher.runInContext in the given context;
 * a non-null result is handed to the listener's timeoutHandler, if one is set.
 */
package app.phonelogin.ui

import coroutine.CoroutineLauncher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class SuspendFetchLambda(
    private val context: CoroutineContext,
    private val listener: CoroutineHandlers
) {

    suspend operator fun CoroutineScope.invoke() {
        CoroutineLauncher.runInContext(context, FetchBlock(listener))?.let {
            listener.timeoutHandler?.invoke(it)
        }
    }

}
