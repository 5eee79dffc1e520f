/*
 * Drives the countdown label of one product row: a MyCountDownTimer calls onStart with the total
 * time and onTick with the time left, and each value is formatted by CountDownTimeUtils into
 * binding view c of the row holder. When the timer ends, onFinish posts a ProductTimerFinishEvent,
 * built from the same adapter, entity, label and holder, to the main handler.
 */
package com.base.subscribe.module.product.adapter;

import com.base.subscribe.bean.ProductEntity;
import com.base.subscribe.utils.CountDownTimeUtils;
import com.base.subscribe.utils.MyCountDownTimer;
import subscribe.ui.MainHandlerHolder;

public final class ProductTimerCallback extends MyCountDownTimer.DefaultTimerCallBack {
    public final ProductEntity entity;
    public final ProductAdapter.ProductViewHolder viewHolder;
    public final ProductAdapter adapter;

    /**
     * Never read here; it is only passed on unchanged to the event posted at finish.
     */
    public final String timeLabel;

    public ProductTimerCallback(ProductAdapter adapter,
                                ProductEntity entity,
                                String timeLabel,
                                ProductAdapter.ProductViewHolder holder) {
        this.viewHolder = holder;
        this.adapter = adapter;
        this.entity = entity;
        this.timeLabel = timeLabel;
    }

    @Override
    public final void onStart(long totalTime) {
        // The base onStart runs before the label is set, while onTick below makes no base call.
        super.onStart(totalTime);
        viewHolder.getViewBinding().c.setText(CountDownTimeUtils.getCountDownTimeStr(totalTime));
    }

    @Override
    public final void onTick(long leftTime) {
        viewHolder.getViewBinding().c.setText(CountDownTimeUtils.getCountDownTimeStr(leftTime));
    }

    @Override
    public final void onFinish() {
        MainHandlerHolder.mainHandler.post(new ProductTimerFinishEvent(adapter, entity,
                timeLabel, viewHolder));
    }
}
