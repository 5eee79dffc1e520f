/*
 * Wraps a lambda as a LiveData observer whose equality and hash come from the wrapped function, so
 * a second wrapper of the same lambda matches the first.
 */
package app.camera.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(obj: Any?): Boolean =
        obj is Observer<*> && obj is FunctionAdapter && function == obj.getFunctionDelegate()
    override fun hashCode(): Int = function.hashCode()
}
