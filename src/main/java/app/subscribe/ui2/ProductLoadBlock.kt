package app.subscribe.ui2

import subscribe.ui.FetchProductErrorHandler
import subscribe.ui.LoaderCallbacks
import subscribe.ui.SwitchClickOrLoadLambda

/**
 * The multi-product page's load: queries the products of [source] and hands them to the view model, which then shows
 * the list, or the error view when there are none or the query fails.
 */
class ProductLoadBlock(private val source: String, private val viewModel: ProductViewModel) : (LoaderCallbacks) -> Unit {
    override fun invoke(callbacks: LoaderCallbacks) {
        callbacks.onRequest = {
            viewModel.isRequesting = true
            SwitchClickOrLoadLambda(1, viewModel).invoke(QuerySkusLambda(source).run())
        }
        callbacks.onError = FetchProductErrorHandler(viewModel)
    }
}
