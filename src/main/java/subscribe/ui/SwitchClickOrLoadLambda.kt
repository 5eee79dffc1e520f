/*
 * Callback whose behavior depends on id. With id 0 it treats holder as an ActionDialog, runs its
 * callback and dismisses it. Any other id treats holder as a ProductViewModel and runs
 * FetchProductsTask on the IO dispatcher with the argument as a List<SkuNet>. A holder of the
 * wrong type makes the cast throw ClassCastException.
 */
package subscribe.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pay.dialog2.ActionDialog
import coroutine.AppScope
import app.subscribe.ui2.FetchProductsTask
import app.subscribe.ui2.SkuNet
import app.subscribe.ui2.ProductViewModel

class SwitchClickOrLoadLambda(private val id: Int, private val holder: Any): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                holder as ActionDialog
                holder.callback?.invoke()
                holder.dismiss()
            }
            else -> {
                holder as ProductViewModel
                val mHolder = CallbackExceptionHandler(null)
                AppScope.scope.launch(mHolder + Dispatchers.IO) { FetchProductsTask(p1 as List<SkuNet>, holder).run() }
            }
        }
    }
}
