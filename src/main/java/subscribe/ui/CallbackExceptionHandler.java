/*
 * A coroutine exception handler that passes each exception it receives to a stored one-argument
 * function; it registers under CoroutineExceptionHandler.Key so a coroutine context can find it.
 */
package subscribe.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class CallbackExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    
    public final Function1 handler;
    
    public CallbackExceptionHandler(Function1 function1) {
        super(CoroutineExceptionHandler.Key);
        this.handler = function1;
    }
    
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Function1 function1 = handler;
        // With no function stored, the exception is dropped without any report.
        if (function1 == null) {
            return;
        }
        function1.invoke(exception);
    }
}
