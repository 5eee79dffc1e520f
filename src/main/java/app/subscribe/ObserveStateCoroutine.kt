package app.subscribe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import c9.f_2
import c9.g_2
import com.common.pay.ui.SubMultiProductsFragment

suspend inline fun observeState(fragment: SubMultiProductsFragment) {
    g_2.a(
        g_2.c(
            fragment.viewModel.value.uiState
                .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.CREATED)
        ),
        2
    )
        .a(object : f_2<SubscribeViewModel.UiEvent?> {
            override suspend fun emit(value: SubscribeViewModel.UiEvent?) {
                // Both a successful user query and a reset trigger the same user-info refresh;
                // other events, including null, are ignored.
                when (value) {
                    is SubscribeViewModel.UiEvent.QueryUserInfoSuccessAction -> {
                        SubMultiProductsFragment.refreshUserInfo(fragment)
                    }

                    is SubscribeViewModel.UiEvent.Reset -> {
                        SubMultiProductsFragment.refreshUserInfo(fragment)
                    }
                }
            }
        })
}
