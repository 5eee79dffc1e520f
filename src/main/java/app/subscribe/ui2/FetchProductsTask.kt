/*
 * Turns a SKU query result into UI states. A null list publishes the error flag. Otherwise the
 * SKUs are appended, the flag is cleared, the request is finished, and a ProductListHolder is
 * published.
 */
package app.subscribe.ui2

import kotlinx.coroutines.delay
import subscribe.ui.AppLog2
import subscribe.ui.BooleanFlagState
import subscribe.ui.ProductListHolder

class FetchProductsTask(
    private val skuList: List<SkuNet>?,
    private val viewModel: ProductViewModel
) {
    suspend fun run() {
        // 判断商品列表是否为 null
        if (skuList == null) {
            ProductViewModel.finishRequest(viewModel)
            viewModel.mutableUiState.value =
                BooleanFlagState(
                    true
                )
            return
        }
        // This appends rather than replaces, so the holder carries everything in productList, not
        // only this batch.
        viewModel.productList.addAll(skuList)
        // 延迟10毫秒
        delay(10L)
        // 打印日志
        AppLog2.d("MultProductViewModel", "onResult() skuList = ${skuList.size}")
        // 更新状态
        viewModel.mutableUiState.value =
            BooleanFlagState(
                false
            )
        // The short delays space the cleared flag and the list holder apart as separate updates.
        ProductViewModel.finishRequest(viewModel)
        // 延迟10毫秒
        delay(10L)
        // 更新状态
        viewModel.mutableUiState.value =
            ProductListHolder(viewModel.productList)
    }
}
