/*
 * Callback that ticks the agreement checkbox on a ProductListFragment, then selects the given
 * product at the fragment's currently selected index.
 */
package subscribe.ui

import app.subscribe.ui2.ProductListFragment
import com.base.subscribe.bean.ProductEntity

internal class CheckedProductLambda(private val fragment: ProductListFragment, private val entity: ProductEntity) : () -> Unit {
    override fun invoke() {
        fragment.binding.checkAgreement.isChecked = true
        val index = fragment.selectedIndex()
        fragment.selectProduct(entity, index)
    }
}
