package com.base.subscribe.module.product.adapter

import com.base.subscribe.bean.ProductEntity

/** Run on the main thread when the count-down of [entity] (under [timeLabel]) ends on a [ProductAdapter.ProductTwoViewHolder]. */
class BrandImageEvent(
    private val adapter: ProductAdapter,
    private val entity: ProductEntity,
    private val timeLabel: String,
    private val viewHolder: ProductAdapter.ProductTwoViewHolder
) : Runnable {
    override fun run() = adapter.onCountDownFinish(entity, timeLabel, viewHolder)
}
