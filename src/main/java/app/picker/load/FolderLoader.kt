/*
 * Runs the holder's loader on the given coroutine context, then hands its result to the holder's
 * onLoaded callback in the caller's context. The result is null when no loader is set.
 */
package app.picker.load

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import subscribe.ui.LoaderCallbacks

class FolderLoader(
    private val context: CoroutineContext,
    private val holder: LoaderCallbacks<*>
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        val loaded = withContext(context) {
            val loader = holder.loader
            loader?.invoke()
        }
        val onLoaded = holder.onLoaded as ((Any?) -> Unit)?
        onLoaded?.invoke(loaded)
    }
}
