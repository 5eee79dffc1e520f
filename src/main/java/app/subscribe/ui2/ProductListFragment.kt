package app.subscribe.ui2

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.base.subscribe.dialog.BaseSubDialog
import com.tools.pay.LoadingDialog

/**
 * The template library's multi-product page (MultProductActivity opens it; nothing in the app starts that activity).
 * Here is the part that the shared click listeners reach: the products of [source] loaded through [ProductViewModel]
 * behind a loading spinner, the reload after an error, and the close, which first shows the dialog that asks a leaving
 * user to stay. The page's layout, product list, banner and pay parts are not written.
 */
class ProductListFragment : Fragment() {
    var source = ""

    /** When the user last asked for a reload. */
    var retryClickTime = 0L

    /** The dialog that asks a leaving user to stay, set by the page's creator; shown on the first close only. */
    var exitDialog: BaseSubDialog? = null
    private var exitDialogShown = false
    private var loadingDialog: LoadingDialog? = null
    private val viewModel: ProductViewModel by viewModels()

    /** True while a set exit dialog has not been shown: a close then shows it instead of leaving. */
    val shouldExitFlow: Boolean
        get() = exitDialog != null && !exitDialogShown

    fun viewModel(): ProductViewModel = viewModel

    fun showLoading() {
        val context = context ?: return
        loadingDialog = loadingDialog ?: LoadingDialog(context)
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /** Shows the exit dialog once. */
    fun exitFlow() {
        exitDialogShown = true
        exitDialog?.show(childFragmentManager, "exit")
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
