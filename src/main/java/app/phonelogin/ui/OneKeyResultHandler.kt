/*
 * Adapts a lambda into a function object that passes each result straight to it.
 */
package app.phonelogin.ui

/** Hands a login request's result to the caller's [onResult]. */
class OneKeyResultHandler(private val onResult: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(result: Any?) = onResult(result)
}
