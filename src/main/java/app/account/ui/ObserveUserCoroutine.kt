package app.account.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.settings.SubscribeViewModel
import c9.g_2

/**
 * Collects subscription state while the fragment is at least CREATED. It returns at once when
 * there is no view model.
 */
internal suspend fun observeUserState(fragment: SettingFragment) {
    fragment.viewModel?.let { vm ->
        g_2.a(g_2.c(vm.subscribeStateFlow.flowWithLifecycle(fragment.lifecycle, Lifecycle.State.CREATED)), 2)
            .collect { state ->
                when (state) {
                    is SubscribeViewModel.SubscribeState.Empty -> {
                        fragment.updateUserInfo()
                        // The Empty state always shows as non-VIP.
                        fragment.updateVipState(false)
                    }

                    is SubscribeViewModel.SubscribeState.UserInfoLoaded -> {
                        fragment.updateUserInfo()
                        // A null user counts as non-VIP.
                        val vipState = state.user?.isVip() == true
                        fragment.updateVipState(vipState)
                        // After the user loads, the subscription status is fetched again.
                        fragment.viewModel?.refreshSubscribed()
                    }
                }
            }
    }
}
