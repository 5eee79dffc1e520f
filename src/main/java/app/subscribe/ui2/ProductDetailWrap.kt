package app.subscribe.ui2

import com.base.subscribe.bean.ProductEntity

/** The single-product page's loaded product, as RxLaunchBlock names it. */
typealias ProductDetailWrap = ProductEntity
