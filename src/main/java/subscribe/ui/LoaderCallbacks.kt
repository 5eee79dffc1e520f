/*
 * Collects the optional steps of an AppUtils job as nullable lambdas, each set by the caller
 * before the job starts.
 */
package subscribe.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The steps of a job started by AppUtils: [request] (its result goes to [onSuccess]) for launchCoroutine, [onRequest]
 * for launchWithCallbacks, [loader] and [onLoaded] for FolderLoader, and what to do when the job fails.
 */
class LoaderCallbacks<T> {
    var onRequest: (suspend CoroutineScope.() -> Unit)? = null
    var request: (suspend () -> Any?)? = null
    /**
     * Receives the untyped result of request, so callers cast it back themselves.
     */
    var onSuccess: ((Any?) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
    var loader: (() -> T)? = null
    var onLoaded: ((T) -> Unit)? = null
}
