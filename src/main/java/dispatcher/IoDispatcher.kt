/*
 * Gives callers one shared name for Dispatchers.IO, the pool for blocking work.
 */
package dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where network and disk work runs. */
object IoDispatcher {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
