/*
 * Names Dispatchers.Main, which runs on the Android main thread, in one place.
 */
package scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where a launched job starts and hands on its result: the main thread. */
object DefaultDispatchers {
    val type: CoroutineDispatcher = Dispatchers.Main
}
