/*
 * Configures a loader for a single product's details by filling in its request, success and error
 * handlers.
 */
package app.subscribe.ui2

import subscribe.ui.LoaderCallbacks
import subscribe.ui.ProductDetailBinder
import subscribe.ui.RxCompleteHandler

class RxLaunchBlock(private val viewModel: SingleProductFragment) :
    Function1<LoaderCallbacks<List<ProductDetailWrap>>, Unit> {

    override fun invoke(callbacks: LoaderCallbacks<List<ProductDetailWrap>>) {
        // All three handlers share the same fragment.
        callbacks.request = LoadSingleSkuAction(viewModel, null)
        callbacks.onSuccess = ProductDetailBinder(viewModel)
        callbacks.onError = RxCompleteHandler(1, viewModel)
    }
}
