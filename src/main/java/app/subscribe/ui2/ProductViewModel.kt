/*
 * Holds the multi-product page's state across view recreation: a state flow that starts as
 * BooleanFlagState(false), the merged product list, the running-load flag and the pick.
 */
package app.subscribe.ui2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import subscribe.ui.BooleanFlagState
import subscribe.ui.BooleanStateBase

/**
 * The multi-product page's state: the products loaded for it, whether a load is running, and what the page shows
 * ([uiState]: the product list, or a flag that turns the error view on or off).
 */
class ProductViewModel : ViewModel() {
    val mutableUiState = MutableStateFlow<BooleanStateBase>(BooleanFlagState(false))
    /**
     * Gives readers the same flow typed as read-only, so they cannot emit through uiState.
     */
    val uiState: StateFlow<BooleanStateBase> get() = mutableUiState
    val productList = ArrayList<SkuNet>()
    var isRequesting = false

    /** The product picked on the page, which its pay button buys. */
    var selected: SkuNet? = null

    fun selectedProduct(): SkuNet? = selected

    companion object {
        /** Marks the running load as ended, whatever its result. */
        fun finishRequest(viewModel: ProductViewModel) {
            // Clears isRequesting whatever the load's outcome.
            viewModel.isRequesting = false
        }
    }
}
