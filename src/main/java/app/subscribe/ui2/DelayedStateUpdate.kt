/*
 * Waits delayMillis on the IO dispatcher, then hides loading and sets the error view from the
 * flag. The state must be a BooleanFlagState, or the cast throws.
 */
package app.subscribe.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import subscribe.ui.BooleanFlagState
import subscribe.ui.BooleanStateBase

/**
 * 延迟刷新状态，避免接口太快导致界面闪动
 */
internal class DelayedStateUpdate(
    private val delayMillis: Long,
    private val fragment: ProductListFragment,
    private val state: BooleanStateBase
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            delay(delayMillis)
        }
        fragment.hideLoading()
        fragment.showErrorView((state as BooleanFlagState).enabled)
    }
}
