/*
 * Collects the view model's UI state while the fragment's lifecycle is at least CREATED. Each
 * success or reset event refreshes the displayed user info, and a null state does nothing.
 */
package app.subscribe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import com.common.pay.ui.SubMultiProductsFragment

suspend inline fun observeState(fragment: SubMultiProductsFragment) {
    fragment.viewModel.uiState
        .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.CREATED)
        .distinctUntilChanged()
        .buffer(2)
        .collect(object : FlowCollector<SubscribeViewModel.UiEvent?> {
            override suspend fun emit(value: SubscribeViewModel.UiEvent?) {
                when (value) {
                    is SubscribeViewModel.UiEvent.QueryUserInfoSuccessAction -> {
                        fragment.updateUserInfo()
                    }

                    is SubscribeViewModel.UiEvent.Reset -> {
                        fragment.updateUserInfo()
                    }

                    null -> Unit
                }
            }
        })
}
