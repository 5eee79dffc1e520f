/*
 * Ends the request, then publishes BooleanFlagState(true) so observers show the error state.
 */
package app.subscribe.ui2

import subscribe.ui.BooleanFlagState

/**
 * 获取商品网络请求错误回调
 */
class FetchProductErrorTask(private val viewModel: ProductViewModel) {
    suspend fun run() {
        ProductViewModel.finishRequest(viewModel)
        // 创建错误状态
        val h2 = BooleanFlagState(
            true
        )
        // 更新状态
        viewModel.mutableUiState.value = h2
    }
}
