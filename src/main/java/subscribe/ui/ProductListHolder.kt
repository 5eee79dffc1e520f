/*
 * Wraps a list of ProductEntity, exposed through a read-only List type.
 */
package subscribe.ui

import com.base.subscribe.bean.ProductEntity

class ProductListHolder(products: ArrayList<ProductEntity>): BooleanStateBase() {
    val products: List<ProductEntity> = products
}
