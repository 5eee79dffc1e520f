package subscribe.ui

import app.coroutine.CoroutineLauncher
import app.coroutine.context.IoDispatcher
import app.pay.dialog2.ActionDialog
import app.picker.load.DispatchersHolder
import app.subscribe.ui2.FetchProductsTask
import app.subscribe.ui2.ProductViewModel

/**
 * The id picks both the action and the type that holder is cast to; a mismatched pair throws
 * ClassCastException.
 */
class SwitchClickOrLoadLambda(private val id: Int, private val holder: Any): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                holder as ActionDialog
                holder.callback?.invoke()
                holder.dismiss()
            }
            else -> {
                // Here p1 must be a List, or the cast fails.
                holder as ProductViewModel
                val mHolder = CallbackExceptionHandler(null)
                CoroutineLauncher.launch(DispatchersHolder.main, mHolder + IoDispatcher.io, block = FetchProductsTask(null, (p1 as List<*>), holder))
            }
        }
    }
}
