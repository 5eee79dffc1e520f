/*
 * Turns raw scroll callbacks into a scroll position plus deselect calls for pages the user has
 * scrolled away from. Subclasses supply the page count and react to onPositionScrolled and
 * onPageDeselected. The last current page and last next page are kept between calls, so the
 * deselect logic only runs from the second valid call onward.
 */
package app.indicator

/**
 * 页面滚动追踪器
 * 跟踪页面滚动状态，通知滚动位置并取消选择离开的页面
 */
abstract class PageScrollTracker {
    private var lastNextPosition = -1  // 上一个下一页位置
    private var lastPosition = -1      // 上一个当前页位置

    /**
     * 处理页面滚动事件
     * @param pageOffset 页面偏移量
     * @param currentPage 当前页位置
     */
    fun onPageScrolled(pageOffset: Float, currentPage: Int) {
        var offset = pageOffset
        // 如果是最后一页，调整偏移量
        if (currentPage == getPageCount() - 1) {
            // On the last page the offset is nudged down slightly, for example 0.5 becomes 0.4999.
            offset -= 0.0001f
        }

        // 计算下一页位置
        val nextPage = if (getPageCount() == 0) 0 else (currentPage + 1) % getPageCount()

        // A negative page returns before any callback and does not update the saved positions,
        // although nextPage has already been computed. With 5 pages, page 4 wraps to next page 0.
        if (currentPage < 0) return

        onPositionScrolled(currentPage, offset, nextPage)

        if (lastPosition != -1) {
            // 处理页面取消选择逻辑
            if (currentPage > lastPosition) {
                // 向后滑动，取消选择之前的页面
                for (i in lastPosition..<currentPage) {
                    onPageDeselected(i)
                }
            }

            // When the next page moves backwards, pages are deselected. If it wrapped to 0 (for
            // example from 4), pages 0 to 3 are deselected. If it went from 3 to 1, then 3 is
            // deselected and afterwards 2 and 3.
            if (nextPage < lastNextPosition) {
                if (nextPage == 0) {
                    // 循环到第一页
                    for (i in 0..<lastNextPosition) {
                        onPageDeselected(i)
                    }
                } else {
                    // 正常切换
                    onPageDeselected(lastNextPosition)
                    for (i in (nextPage + 1)..lastNextPosition) {
                        onPageDeselected(i)
                    }
                }
            }
        }

        // The saved state is updated only after the callbacks, so each comparison above uses the
        // previous call's values.
        lastPosition = currentPage
        lastNextPosition = nextPage
    }

    /**
     * 位置滚动事件处理
     * @param currentPage 当前页位置
     * @param pageOffset 页面偏移量
     * @param nextPage 下一页位置
     */
    abstract fun onPositionScrolled(currentPage: Int, pageOffset: Float, nextPage: Int)

    /**
     * 页面取消选择事件处理
     * @param position 页面位置
     */
    abstract fun onPageDeselected(position: Int)

    /**
     * 获取页面数量
     * @return 页面总数
     */
    abstract fun getPageCount(): Int
}
