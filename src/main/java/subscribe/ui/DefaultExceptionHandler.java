/*
 * Coroutine exception handler registered under CoroutineExceptionHandler.Key whose handleException
 * does nothing, so any exception routed to it is discarded without logging.
 */
package subscribe.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class DefaultExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    
    public DefaultExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }
    
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
    }
}
