/*
 * Coroutine context element that is also its own CoroutineExceptionHandler, registered under that
 * key. Exceptions it handles go to the holder's onError; when onError is null, they are dropped
 * here.
 */
package subscribe.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandlerElement(val callbackHolder: LoaderCallbacks<*>) : AbstractCoroutineContextElement(CoroutineExceptionHandler) ,
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        callbackHolder.onError?.invoke(exception)
    }
}
