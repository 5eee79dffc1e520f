package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity

/** A product of the multi-product page as the load merges it: the shared product type. */
typealias SkuNet = ProductEntity
