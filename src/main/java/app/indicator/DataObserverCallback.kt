/*
 * Forwards every change notification from a RecyclerView adapter to one IndicatorRefresher, so the
 * banner indicator redraws after any insert, remove, move or update. Each override first runs the
 * base observer method and only then invokes the refresher.
 */
package app.indicator

import androidx.recyclerview.widget.RecyclerView

/**
 * 数据观察回调
 * 监听数据变化，数据发生任何改变时都调用回调
 */
class DataObserverCallback(private val callback: IndicatorRefresher) : RecyclerView.AdapterDataObserver() {
    /**
     * A full data-set change carries no range, so the refresher redraws all dots from the
     * adapter's current state.
     */
    override fun onChanged() {
        super.onChanged()
        callback.invoke()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        callback.invoke()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        callback.invoke()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        callback.invoke()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        callback.invoke()
    }

    /**
     * The payload variant also triggers a refresh, even for partial updates where the item count
     * does not change.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        super.onItemRangeChanged(positionStart, itemCount, payload)
        callback.invoke()
    }
}
