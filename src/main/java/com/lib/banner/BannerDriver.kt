/*
 * Turns a ViewPager2 whose adapter is a BannerAdapter into an auto-rotating, seemingly endless
 * banner. attach wires a main-looper handler, a page callback and a data observer around that
 * adapter, jumps to a start page inside the repeated items and queues the first message 0. The
 * page callback re-queues that message whenever scrolling settles, and adds another copy of the
 * real items when the selection nears either end. The lifecycle observer stops and restarts the
 * timer and tears everything down on destroy. The adapter must be set on the ViewPager2 before the
 * driver is built, and attach may run only once.
 */
package com.lib.banner

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lib.banner.indictor.BannerIndicator
import com.lib.banner.indictor.IndicatorPager
import java.lang.ref.WeakReference
import app.indicator.DataObserverCallback
import app.indicator.IndicatorRefresher

class BannerDriver constructor(internal val mViewPager2: ViewPager2) {

    private var adapter: BannerAdapter<*>? = null

    /**
     * The adapter is captured only here; setting it on the ViewPager2 later leaves adapter null,
     * so attach fails with an error.
     */
    init {
        mViewPager2.adapter?.let {
            // 只接受 BannerAdapter
            if (it !is BannerAdapter<*>) throw IllegalArgumentException("ViewPager2 adapter must be extend BannerAdapter")
            adapter = it
        }
    }

    private var pageCallback: BannerPageCallback? = null
    private var dataObserver: BannerDataObserver? = null
    private var handler: Handler? = null
    private var attached: Boolean = false

    private var lifecycleObserver: BannerLifecycleObserver? = null

    // 是否自动轮播
    private val autoPlay: Boolean = true

    // 轮播间隔
    private val intervalMillis: Long = 3000L

    // 设置初始位置(和轮播过程中的循环倍数阈值)
    private var initialPosition: Int = 2

    /**
     * 附加到ViewPager2上
     */
    fun attach() {
        check(!attached) {
            "BannerMediator is already attached"
        }
        val adapter = adapter
            ?: error("BannerMediator attached before ViewPager2 has an adapter")

        attached = true

        // 当前设置位置过大,超出项数
        val realCount = adapter.getRealCount()
        // Clamps the loop threshold to the real item count, e.g. a threshold of 2 with one real
        // item becomes 1.
        if (initialPosition > realCount) {
            initialPosition = realCount
            // 手动调整一下
            this.adapter?.let {
                val itemCount = it.getRealCount()
                if (initialPosition > itemCount) {
                    initialPosition = itemCount
                }
            }
            // 把处理好的位置传递给页面监听器
            pageCallback?.loopThreshold = initialPosition
        }

        // Setup BannerHandler
        if (handler == null) {
            // Built on the main looper, so each delayed message 0 is handled on the UI thread by
            // BannerHandlerCallback.
            handler = Handler(Looper.getMainLooper(), BannerHandlerCallback(this, adapter))
        }

        // Setup BannerPageCallback
        if (pageCallback == null) {
            // Shares the same handler, so the callback and scheduleNext cancel and post the very
            // same message 0.
            pageCallback = BannerPageCallback(adapter, handler)
                .also {
                    it.autoPlayEnabled = autoPlay
                    it.delayMillis = intervalMillis
                    it.loopThreshold = initialPosition // 使用调整后的位置
                }
        }
        pageCallback?.let {
            mViewPager2.registerOnPageChangeCallback(it)
        }

        // Setup BannerDataObserver
        if (dataObserver == null) {
            dataObserver = BannerDataObserver()
        }
        dataObserver?.let {
            adapter.registerAdapterDataObserver(it)
        }

        val key = 1

        // 真实项数
        val n = adapter.getRealCount()
        // Starts on the first item of the second copy, leaving room to swipe backwards: 3 real
        // items at pageCount 2 give 6 items and start position 3. A single item reports an item
        // count of 1 and an empty adapter 0, so both yield -1.
        val startPosition = adapter.getItemCount().let { numberOfItems ->
            when {
                numberOfItems > 0 -> {
                    if (n == 1) {
                        if (numberOfItems < 3) -1 else key
                    } else {
                        n
                    }
                }

                else -> -1
            }
        }

        mViewPager2.setCurrentItem(startPosition, false)

        // Queues the first rotation tick; nothing is queued for a single item.
        scheduleNext()
    }

    fun attachLifecycle(owner: LifecycleOwner) {
        // Setup LifecycleObserver
        if (lifecycleObserver == null) {
            lifecycleObserver = BannerLifecycleObserver()
        }
        lifecycleObserver?.let { owner.lifecycle.addObserver(it) }
    }

    /**
     * Removing message 0 before posting keeps at most one tick pending; nothing is posted before
     * attach or after destroy, when handler is null.
     */
    fun scheduleNext() {
        if (handler != null && autoPlay) {
            adapter?.let {
                if (!it.isSingleItem()) {
                    handler?.run {
                        removeMessages(0)
                        sendEmptyMessageDelayed(0, intervalMillis)
                    }
                }
            }
        }
    }

    /**
     * 把指示器绑定到当前的ViewPager2上
     */
    fun attachIndicator(indicator: BannerIndicator?) {
        if (indicator != null) {
            val viewPager2 = mViewPager2
            // An indicator may be bound only once; its dots are refreshed now, and a refresher is
            // registered as an adapter data observer for later changes.
            check(!indicator.isAttached) {
                "Indicator is already attached"
            }
            val bannerAdapter = viewPager2.adapter as? BannerAdapter<*>
                ?: throw IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator")
            val refresher = IndicatorRefresher(indicator)
            bannerAdapter.registerAdapterDataObserver(DataObserverCallback(refresher))
            indicator.pager = IndicatorPager(viewPager2, bannerAdapter)
            indicator.refreshDots()
            indicator.isAttached = true
        }
    }

    /*
     BannerPageCallback类解读：
     1.实例化的时候需要传入adapter和handler对象
     2.其成员变量有一个 循环阈值(loopThreshold)默认为2
     3.其次有一个 轮播间隔 默认 3s
     4.最后是否允许自动轮播 autoPlayEnabled 默认 true
     */
    class BannerPageCallback(adapter: BannerAdapter<*>, private val handler: Handler?) :
        ViewPager2.OnPageChangeCallback() {
        // 循环阈值
        var loopThreshold: Int = 2

        // 是否允许自动轮播
        var autoPlayEnabled: Boolean = true
            set(value) {
                field = value
            }

        // 轮播间隔
        var delayMillis: Long = 3000L

        //弱引用 防止内存泄漏
        private val adapterRef = WeakReference(adapter)

        // 发送next轮播处理任务
        final override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            val handler = handler ?: return
            if (!autoPlayEnabled) return
            // Held weakly, so once the adapter is collected the callback does nothing.
            adapterRef.get()?.let {
                if (!it.isSingleItem()) {
                    handler.run {
                        // 每次发送新任务之前,都清理掉旧任务
                        // 只有页面完全空闲（SCROLL_STATE_IDLE）时，才会发送新的任务
                        removeMessages(0)

                        // Every state change cancels the pending tick, but a new one is posted
                        // only at SCROLL_STATE_IDLE, so dragging or settling pauses rotation until
                        // the pager rests.
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            sendEmptyMessageDelayed(
                                0,
                                delayMillis
                            )
                        }
                    }

                }
            }


        }

        final override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // 对无限滚动特殊处理 增加自动补足项数的逻辑(边界检测)
            adapterRef.get()?.run {
                // 如果当前位置小于循环阈值，即靠近最前端
                if (position < loopThreshold) {
                    // Near the front: with 3 real items and pageCount 2 (6 items), selecting
                    // position 1 raises pageCount to 3 and reports 3 items inserted at 0.
                    if (!this.isSingleItem()) {
                        // 页数倍数加一
                        val computePageCount = this.computePageCount()
                        pageCount = computePageCount + 1
                        if (pageCount < 2) {
                            pageCount = 2
                        }
                        // 在头部插入一组真实项
                        this.notifyItemRangeInserted(0, getRealCount())
                    }
                } else {
                    // itemCount is read before the count grows: 6 items with threshold 2 trigger
                    // at position 4; after pageCount becomes 3 the insert is reported at 9 − 3 =
                    // 6, the old end.
                    if (position >= itemCount - loopThreshold && !this.isSingleItem()) {
                        // 同上
                        pageCount = this.computePageCount() + 1
                        if (pageCount < 2) {
                            pageCount = 2
                        }
                        // 在尾部插入一组真实项
                        this.notifyItemRangeInserted(itemCount - getRealCount(), getRealCount())
                    }
                }
            }
        }
    }

    // 轮播数据监听处理
    inner class BannerDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()

            // Reads the outer adapter, which is null after onDestroy, so the pager is then sent to
            // -1.
            val adapter = adapter
            val realCount = adapter?.getRealCount() ?: 0
            val key = 1
            // Same start-position rule as attach, so a full data change jumps back to the start of
            // the second copy.
            val originalData = adapter?.getItemCount()?.let { numberOfItems ->
                when {
                    numberOfItems > 0 -> {
                        if (realCount == 1) {
                            if (numberOfItems < 3) -1 else key
                        } else {
                            realCount
                        }
                    }

                    else -> -1
                }
            } ?: -1
            // 将处理好的初始化数据同步到viewPager
            mViewPager2.setCurrentItem(originalData, false)
            // 发送任务调度
            scheduleNext()
        }
    }

    // 生命周期绑定
    inner class BannerLifecycleObserver : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // 允许滚动
            scheduleNext()
        }

        override fun onResume(owner: LifecycleOwner) {
            // 允许滚动
            scheduleNext()
        }

        /**
         * Cancelling message 0 stops rotation while paused; onStart and onResume re-queue it
         * through scheduleNext.
         */
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            // 停止滚动
            handler?.removeMessages(0)
        }

        /**
         * Unregisters the page callback and nulls handler and adapter, so later scheduleNext calls
         * post nothing.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            pageCallback?.let { mViewPager2.unregisterOnPageChangeCallback(it) }
            handler?.removeMessages(0)
            handler = null
            adapter = null
            attached = false
        }
    }

}
