/*
 * Handles a product pick on the multi-product page. It records the product in the fragment's view
 * model and then forwards the pick to the fragment's subscription callback.
 */
package subscribe.ui

import app.subscribe.ui2.ProductListFragment
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter

/** The product picked on the multi-product page: kept by its view model for the pay button, and told to the host. */
class ProductSelectListener(private val fragment: ProductListFragment) : (ProductEntity, Int, ProductAdapter.BaseProductViewHolder) -> Unit {
    override fun invoke(product: ProductEntity, position: Int, holder: ProductAdapter.BaseProductViewHolder) {
        fragment.viewModel().selected = product
        // With no subCallback set, only the view model is updated.
        fragment.subCallback?.onSelectedProductItem(fragment.source, product, position, holder)
    }
}
