/*
 * Routes a click to one of six actions by kind, casting target to the matching type: retry loading
 * the product list, finish a message screen, hide a search view, open the products page from the
 * camera screen, forward a take-photo request, or dismiss a hint dialog.
 */
package app.subscribe.ui2

import android.view.View
import androidx.lifecycle.viewModelScope
import com.base.subscribe.dialog.BaseSubDialog
import com.common.pay.push.MessageDetailActivity
import com.google.android.material.search.SearchView
import com.mivozo.camera.home.CameraActivity
import com.mivozo.camera.home.ui.TakePhotoOptionView
import subscribe.ui.AppUtils
import hint.HintDialog
import pay.PayHelper
import pay.openProductsPage

class MultiClickListener(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val productListFragment = target as ProductListFragment
                // Stamps the retry click time in milliseconds before the reload begins.
                productListFragment.retryClickTime = System.currentTimeMillis()
                productListFragment.showLoading()
                val viewModel = productListFragment.viewModel()
                // The reload runs in the view model's scope, so it is cancelled when the view
                // model is cleared rather than when the fragment goes away.
                AppUtils.launchCoroutine(
                    viewModel.viewModelScope,
                    StringRxLaunchBlock(productListFragment.source, viewModel)
                )
                // The exit dialog is dismissed only when one is held; a null field is skipped.
                productListFragment.exitDialog?.let { BaseSubDialog.safeDismiss(it) }
                return
            }

            1 -> {
                val closeActivity = target as MessageDetailActivity
                closeActivity.finish()
                return
            }

            2 -> {
                val searchView = target as SearchView
                searchView.hide()
                return
            }

            3 -> {
                val cameraActivity = target as CameraActivity
                PayHelper.openProductsPage(cameraActivity, "home", null)
            }

            4 -> {
                (target as TakePhotoOptionView).optionListener?.onTakePhoto()
                return
            }

            else -> {
                val hintDialog = target as HintDialog
                hintDialog.dismiss()
            }
        }
    }
}
