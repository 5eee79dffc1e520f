package subscribe.ui;

import coroutine.CoroutineErrorHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine error handler that ignores every exception it receives.
 */
public final class DefaultExceptionHandler extends AbstractCoroutineContextElement implements CoroutineErrorHandler {
    
    public DefaultExceptionHandler() {
        super(CoroutineErrorHandler.Key.INSTANCE);
    }
    
    /**
     * The body is empty on purpose, so exceptions reaching this handler are dropped without
     * logging.
     */
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
    }
}
