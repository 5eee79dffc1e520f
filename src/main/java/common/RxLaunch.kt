/*
 * Wraps launch with a small builder: rxLaunch's block fills in RxCallbacks, then one coroutine
 * runs onRequest and routes its outcome.
 */
package common

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The steps of a job that [rxLaunch] starts: the work, what is done with its result, and with its failure. */
class RxCallbacks<T> {
    var onRequest: (suspend CoroutineScope.() -> T)? = null
    var onResult: ((T) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
}

/** Runs the configured work in this scope; its result goes to onResult, an exception to onError. */
fun <T> CoroutineScope.rxLaunch(init: RxCallbacks<T>.() -> Unit): Job {
    val callbacks = RxCallbacks<T>().apply(init)
    return launch {
        val result = try {
            // If onRequest is unset, the !! throws NullPointerException here, and the catch below
            // sends it to onError like any other failure.
            callbacks.onRequest!!.invoke(this)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the job stays a cancellation and never reaches onError.
            throw e
        } catch (e: Throwable) {
            callbacks.onError?.invoke(e)
            return@launch
        }
        // This is outside the try, so an exception thrown by onResult fails the job instead of
        // reaching onError.
        callbacks.onResult?.invoke(result)
    }
}
