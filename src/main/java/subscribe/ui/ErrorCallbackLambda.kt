/*
 * Adapts an optional no-argument callback to a Throwable handler, ignoring the throwable; a null
 * callback does nothing.
 */
package subscribe.ui

class ErrorCallbackLambda(private val onError: (() -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onError?.invoke()
    }
}
