/*
 * Starts coroutines in a given scope. It offers a plain launch, a login launch that gathers its
 * callbacks into one CoroutineHandlers object, and a suspend helper that runs one block on another
 * context.
 */
package coroutine

import app.phonelogin.ui.CoroutineErrorHandler
import app.phonelogin.ui.CoroutineHandlers
import app.phonelogin.ui.OneKeyLoginLambda
import app.phonelogin.ui.OneKeyResultHandler
import app.phonelogin.ui.SuspendFetchLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import subscribe.ui.LoginErrorHandler
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Starts the app's background jobs. */
object CoroutineLauncher {
    /** Starts [block] in [scope], on [context] when one is given. */
    fun launch(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    /**
     * Starts a login request in [scope] on [dispatcherType]: [loginHandler] runs on [dispatcher], its result goes to
     * [successHandler] back on [dispatcherType], and a failure to [errorCallback].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> launch(
        scope: CoroutineScope,
        dispatcherType: CoroutineContext,
        dispatcher: CoroutineContext,
        loginHandler: OneKeyLoginLambda,
        successHandler: (T?) -> Unit,
        errorCallback: LoginErrorHandler
    ): Job {
        // One handlers object carries the login work, the success wrapper and the error callback,
        // and both the error handler and the fetch step receive it.
        val handlers = CoroutineHandlers()
        handlers.loginHandler = loginHandler
        // The result is cast to T? unchecked, so a wrong T fails only where successHandler uses
        // the value as T.
        handlers.timeoutHandler = OneKeyResultHandler { successHandler(it as T?) }
        handlers.errorCallback = errorCallback
        // CoroutineErrorHandler(handlers) is added to dispatcherType in this job's context, so it
        // goes with the coroutine.
        return scope.launch(dispatcherType + CoroutineErrorHandler(handlers)) {
            // invoke() runs inside the launched body, so it can suspend and is cancelled with the
            // job.
            with(SuspendFetchLambda(dispatcher, handlers)) { invoke() }
        }
    }

    /** Runs [block] on [context] and gives back its result. */
    suspend fun <T> runInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
