/*
 * Handles a failed product fetch by logging the throwable's message. It then starts
 * FetchProductErrorTask for the view model on the IO dispatcher, inside the app-wide coroutine
 * scope.
 */
package subscribe.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import coroutine.AppScope
import app.subscribe.ui2.FetchProductErrorTask
import app.subscribe.ui2.ProductViewModel
import subscribe.ui.AppLog2 as LogUtil

class FetchProductErrorHandler(private val viewModel: ProductViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        LogUtil.log("MultProductViewModel", "fetchProduct 异常 = ${p1.message.orEmpty()}")
        val mHolder = CallbackExceptionHandler(null)
        AppScope.scope.launch(mHolder + Dispatchers.IO) { FetchProductErrorTask(viewModel).run() }
    }
}
