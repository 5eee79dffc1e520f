package app.phonelogin.ui;

import subscribe.ui.LoginErrorHandler;

/**
 * Mutable holders of coroutine callbacks. Any of them may be null.
 */
public final class CoroutineHandlers {
    public OneKeyResultHandler timeoutHandler;

    public OneKeyLoginLambda loginHandler;

    /**
     * Invoked with the exception when a coroutine fails.
     */
    public LoginErrorHandler errorCallback;

    public CoroutineHandlers() {
    }
}
