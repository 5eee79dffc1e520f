/*
 * Refreshes the user and their subscription info, then publishes the outcome to the view model's
 * state flow. It sends a success event carrying both, or a Reset event when no user comes back or
 * any step throws.
 */
package app.subscribe

import com.tools.pay.PaySdk
import pay.PayHelper
import pay.refreshUser
import subscribe.ui.AppLog2

/**
 * 刷新用户信息及订阅信息
 */
class RefreshSubscriptionJob(
    private val isRenewal: Boolean,
    private val viewModel: SubscribeViewModel,
) {
    suspend fun run() {
        try {
            // A null user publishes Reset and ends the run before the subscription query.
            val user = PayHelper.refreshUser() ?: run {
                viewModel.stateFlow.value = SubscribeViewModel.UiEvent.Reset()
                return
            }
            val subscribeInfo = PaySdk.querySubscribeInfo(
                if (isRenewal) 5 else 1
            )
            AppLog2.d("BingronSettingVM", "refresh before:$user${subscribeInfo?.renewalStatus}")
            // The subscription info may be null and is passed on as is.
            viewModel.stateFlow.value = SubscribeViewModel.UiEvent.QueryUserInfoSuccessAction(user, subscribeInfo)
            AppLog2.d("BingronSettingVM", "refresh after:$user${subscribeInfo?.renewalStatus}")
        } catch (e: Exception) {
            viewModel.stateFlow.value = SubscribeViewModel.UiEvent.Reset()
        }
    }
}
