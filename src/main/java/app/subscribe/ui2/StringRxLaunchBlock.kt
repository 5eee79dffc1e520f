/*
 * Configures a string loader for a URL by filling in its request, success and error handlers.
 */
package app.subscribe.ui2

import subscribe.ui.FetchProductErrorHandler
import subscribe.ui.LoaderCallbacks
import subscribe.ui.SwitchClickOrLoadLambda

class StringRxLaunchBlock(private val url: String, private val repository: ProductViewModel) : Function1<LoaderCallbacks<String?>, Unit> {

    override fun invoke(callbacks: LoaderCallbacks<String?>) {
        // The request uses the stored URL, and both result handlers report to the same repository.
        callbacks.request = RxSuspendBlock(url, null)
        callbacks.onSuccess = SwitchClickOrLoadLambda(1, repository)
        callbacks.onError = FetchProductErrorHandler(repository)
    }
}
