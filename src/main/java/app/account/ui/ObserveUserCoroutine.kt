/*
 * Collects the view model's subscription state while the fragment is at least CREATED, and updates
 * the user and VIP views for each emission. Empty shows the user as not VIP. A successful user
 * query sets VIP from the user info and asks the view model to refresh subscriptions.
 */
package app.account.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.settings.SubscribeViewModel

internal suspend fun observeUserState(fragment: SettingFragment) {
    // Nothing is collected if viewModel is null when this runs.
    fragment.viewModel?.let { vm ->
        vm.subscribeStateFlow.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.CREATED)
            .collect { state ->
                when (state) {
                    is SubscribeViewModel.SubscribeState.Empty -> {
                        fragment.updateUserInfo()
                        fragment.updateVipState(false)
                    }

                    is SubscribeViewModel.SubscribeState.QueryUserInfoSuccessAction -> {
                        fragment.updateUserInfo()
                        // A null userInfo counts as not VIP.
                        val vipState = state.userInfo?.isVip() == true
                        fragment.updateVipState(vipState)
                        fragment.viewModel?.refreshSubscribed()
                    }
                }
            }
    }
}
