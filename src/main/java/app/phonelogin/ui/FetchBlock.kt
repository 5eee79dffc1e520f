/*
 * A suspend function of a scope that ignores the scope; with no loginHandler it returns null
 * without running anything.
 */
package app.phonelogin.ui

import kotlinx.coroutines.CoroutineScope

/** Runs the login request that [listener] holds and gives back its result. */
class FetchBlock(private val listener: CoroutineHandlers) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = listener.loginHandler?.invoke()
}
