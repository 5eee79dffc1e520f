/*
 * Lets a coroutine context report uncaught failures to the error callback held in a shared
 * CoroutineHandlers object. The callback is read when a failure happens, not when the handler is
 * built.
 */
package app.phonelogin.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import subscribe.ui.LoginErrorHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CoroutineHandlers state;

    public CoroutineErrorHandler(CoroutineHandlers state) {
        // Registering under CoroutineExceptionHandler.Key is how the coroutine machinery finds
        // this element in a context.
        super(CoroutineExceptionHandler.Key);
        this.state = state;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        LoginErrorHandler errorCallback;
        // If no error callback has been set by then, the exception is dropped without any report.
        if ((errorCallback = this.state.errorCallback) != null) {
            errorCallback.invoke(throwable);
        }
    }
}
