/*
 * On invoke, finishes the fragment's activity if attached, then reports the payment to subCallback
 * with a pay entity built for the fragment's payType.
 */
package subscribe.ui

import app.subscribe.ui2.ProductListFragment
import com.base.subscribe.bean.ProductEntity

class PaySuccessCallback(val fragment: ProductListFragment, val product: ProductEntity):(()->Unit) {
    override fun invoke() {
        fragment.activity?.finish()

        fragment.subCallback?.paySuccess(fragment.source, product.createRealPayProductEntity(fragment.payType))
    }
}
