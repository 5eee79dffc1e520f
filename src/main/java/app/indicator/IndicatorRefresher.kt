/*
 * Refreshes the indicator by posting refreshDots to the view's message queue instead of redrawing
 * right away.
 */
package app.indicator

import com.lib.banner.indictor.BannerIndicator

/**
 * 指示器刷新器
 * 将刷新任务投递到指示器视图的消息队列中执行
 */
class IndicatorRefresher(private val indicator: BannerIndicator) : () -> Unit {
    override fun invoke() {
        indicator.post { indicator.refreshDots() }
    }
}
