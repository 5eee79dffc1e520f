package com.base.subscribe.module.product.adapter

import com.base.subscribe.bean.ProductEntity

/** Run on the main thread when the count-down of [entity] (under [timeLabel]) ends on a [ProductAdapter.ProductTwoViewHolder]. */
class BrandImageEvent(
    adapter: ProductAdapter,
    entity: ProductEntity,
    timeLabel: String,
    viewHolder: ProductAdapter.ProductTwoViewHolder
) : Runnable by ProductTimerFinishEvent(adapter, entity, timeLabel, viewHolder)
