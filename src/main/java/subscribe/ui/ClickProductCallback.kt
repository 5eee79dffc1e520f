/*
 * Matches the product adapter's click signature and forwards each tap, with the fragment's source,
 * to the fragment's subCallback.
 */
package subscribe.ui

import app.subscribe.ui2.ProductListFragment
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter

/** A tap on a product card of the multi-product page, reported to the page's host. */
class ClickProductCallback(private val fragment: ProductListFragment) : (ProductEntity, Int, ProductAdapter.BaseProductViewHolder) -> Unit {
    override fun invoke(product: ProductEntity, position: Int, holder: ProductAdapter.BaseProductViewHolder) {
        // source and subCallback are read at tap time, and with no subCallback the tap is dropped.
        fragment.subCallback?.clickProductItem(fragment.source, product, position, holder)
    }
}
