/*
 * Decides, when run as a coroutine body, which event the pay page's state flow receives next.
 */
package app.subscribe

import kotlinx.coroutines.CoroutineScope
import pay.PayHelper
import pay.refreshUser

/**
 * The pay page's user check: on a Huawei phone the user is fetched again (its store purchases count there) and the
 * page gets the result; elsewhere the page is only told to show the user it has.
 */
class HuaweiDeviceCoroutine(
    private val isHuawei: Boolean,
    private val viewModel: SubscribeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On a Huawei phone the flow is set only after refreshUser returns, so the page receives
        // the refreshed user in a single event.
        viewModel.stateFlow.value = if (isHuawei) {
            SubscribeViewModel.UiEvent.QueryUserInfoSuccessAction(PayHelper.refreshUser(), null)
        } else {
            SubscribeViewModel.UiEvent.Reset()
        }
    }
}
