/*
 * Resets the product list once an offer's count-down has ended: the adapter gets the full product
 * list again, and its current pick becomes the view model's selection.
 */
package subscribe.ui

import app.subscribe.ui2.ProductListFragment
import com.base.subscribe.bean.ProductEntity

/** Lists [products] again once an offer's count-down has ended (the adapter leaves the ended ones out); the pick follows. */
class ResetAdapterCallback(private val fragment: ProductListFragment, private val products: List<ProductEntity>) : () -> Unit {
    override fun invoke() {
        val adapter = fragment.productAdapter
        adapter.setProductData(products)
        // Reads the pick after setProductData, so the view model follows whatever the adapter
        // chose for the new data.
        fragment.viewModel().selected = adapter.mSelectProduct
    }
}
