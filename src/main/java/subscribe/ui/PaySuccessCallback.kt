package subscribe.ui

import app.subscribe.ui2.ProductListFragment
import com.base.subscribe.bean.ProductEntity

class PaySuccessCallback(val fragment: ProductListFragment, val product: ProductEntity):(()->Unit) {
    override fun invoke() {
        fragment.activity?.finish()

        fragment.financeResult?.paySuccess(fragment.rechargeXH, product.createRealPayProductEntity(fragment.payType))
    }
}
