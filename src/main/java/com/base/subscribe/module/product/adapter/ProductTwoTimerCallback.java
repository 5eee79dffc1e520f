/*
 * Follows the same countdown flow as ProductTimerCallback, but for
 * ProductAdapter.ProductTwoViewHolder rows. onStart and onTick write the formatted time into
 * binding view c. onFinish posts a BrandImageEvent carrying the adapter, entity, label and holder
 * to the main handler.
 */
package com.base.subscribe.module.product.adapter;

import com.base.subscribe.bean.ProductEntity;
import com.base.subscribe.utils.CountDownTimeUtils;
import com.base.subscribe.utils.MyCountDownTimer;
import subscribe.ui.MainHandlerHolder;

public final class ProductTwoTimerCallback extends MyCountDownTimer.DefaultTimerCallBack {
    public final ProductEntity entity;
    public final ProductAdapter.ProductTwoViewHolder viewHolder;
    public final ProductAdapter adapter;

    /**
     * Never read here; it only travels into the BrandImageEvent posted at finish.
     */
    public final String timeLabel;

    public ProductTwoTimerCallback(ProductAdapter adapter,
                                   ProductEntity entity,
                                   String timeLabel,
                                   ProductAdapter.ProductTwoViewHolder holder) {
        this.viewHolder = holder;
        this.adapter = adapter;
        this.entity = entity;
        this.timeLabel = timeLabel;
    }

    @Override
    public final void onStart(long totalTime) {
        super.onStart(totalTime);
        viewHolder.getViewBinding().c.setText(CountDownTimeUtils.getCountDownTimeStr(totalTime));
    }

    @Override
    public final void onTick(long leftTime) {
        // Unlike onStart, this makes no super call; each tick only refreshes the label with the
        // time left.
        viewHolder.getViewBinding().c.setText(CountDownTimeUtils.getCountDownTimeStr(leftTime));
    }

    @Override
    public final void onFinish() {
        MainHandlerHolder.mainHandler.post(new BrandImageEvent(adapter, entity,
                timeLabel, viewHolder));
    }
}
