/*
 * Resumes a purchase after a launched activity returns: on an OK result it reports the locally
 * stored user to the fragment's callback, then pays for any pending product.
 */
package app.subscribe.ui2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.base.subscribe.UserManager

class ActivityResultListener(val fragment: ProductListFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        val productListFragment = fragment
        if (activityResult!!.resultCode == Activity.RESULT_OK) {
            // Login is reported before the pending payment starts.
            productListFragment.subCallback?.loginSuccess(UserManager.getLocalUserInfo())
            productListFragment.pendingProduct?.let { payInfo ->
                productListFragment.doPay(payInfo, productListFragment.pendingPayType)
            }
        }
    }
}
