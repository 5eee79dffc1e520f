/*
 * A ViewPager image banner that turns pages on a timer and draws one indicator dot per item.
 * setViewList installs a pager adapter whose views come from the supplied factory, rebuilds the
 * dots and reschedules autoPlayTask. That task advances a running position counter and reposts
 * itself every playInterval milliseconds while auto-play is on and the adapter has pages. A
 * page-change listener registered in init receives this view and can use its internal fields.
 * Turning auto-play off makes the next tick return without reposting, so turning it back on does
 * not restart the loop until setViewList runs again.
 */
package com.global.pay.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.banner.BannerPageListener
import com.common.pay.R
import databinding.LayoutBannerViewBinding
import app.subscribe.ImageViewCreator

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var isTouching = false

    /**
     * Inflates into this view first so bind finds the children; it is declared above init so the
     * binding exists when the page listener is added.
     */
    internal val binding: LayoutBannerViewBinding = let {
        LayoutInflater.from(context).inflate(R.layout.layout_banner_view, this)
        LayoutBannerViewBinding.bind(this)
    }

    /**
     * -1 before any tick; each tick increments it before taking it modulo the page count, so the
     * first tick shows page 0 unless the page listener changes it.
     */
    internal var currentPosition = -1
    private var autoPlay = true
    /**
     * Milliseconds between automatic page turns, read by setViewList and by each tick.
     */
    internal var playInterval = 3000;

    init {
        binding.viewPager.addOnPageChangeListener(BannerPageListener(this))
    }

    private var adapter: BannerPagerAdapter<*, *>? = null
    var indicator: View? = null

    internal val autoPlayTask: Runnable = object : Runnable {
        override fun run() {
            // With no adapter, or an empty one, the loop stops without reposting.
            val adapter = adapter ?: return
            if (adapter.count == 0) {
                return
            }
            if (!getAutoPlay()) {
                return
            }
            currentPosition++
            binding.viewPager.setCurrentItem(currentPosition % adapter.count)
            postDelayed(this, getPlayInterval().toLong())
        }

    }

    /** Shows one page per item, made by [factory], with a dot for each (the first one lit), and starts the auto-play. */
    fun setViewList(factory: ImageViewCreator, list: List<ImageView>) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        adapter = BannerPagerAdapter<ImageView, ImageView>(factory, ArrayList(list))
        binding.viewPager.adapter = adapter
        binding.container.removeAllViews()
        // A dot is 6dp in pixels, for example 18 px at density 3.0, with half of that (9 px) as
        // left and right margin.
        val size = (6 * resources.displayMetrics.density).toInt()
        for (item in list) {
            val dot = View(context).apply { setBackgroundResource(R.drawable.banner_dot) }
            binding.container.addView(dot, LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        // Null when the list is empty, so no dot is lit.
        indicator = binding.container.getChildAt(0)?.also { it.isSelected = true }
        // Removing first keeps repeated calls from running two timers at once.
        removeCallbacks(autoPlayTask)
        postDelayed(autoPlayTask, playInterval.toLong())
    }

    fun setIndicatorViewHeight(height: Int) {
        // Changes the existing params in place; if the group has no params yet, nothing changes.
        binding.indicatorGroup.layoutParams?.height = height
    }

    fun getAutoPlay(): Boolean {
        return autoPlay;
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay;
    }

    fun getPlayInterval(): Int {
        return playInterval;
    }

    fun setPlayInterval(playInterval: Int) {
        this.playInterval = playInterval;
    }

    class BannerPagerAdapter<DisplayView : View, Data>(
        proxy: ImageViewCreator,
        dataList: java.util.ArrayList<Data>
    ) :
        PagerAdapter() {
        /**
         * The creator must also implement ImageFactory; otherwise this cast throws
         * ClassCastException while the adapter is being built.
         */
        val imageFactory: ImageFactory<DisplayView, Data> = proxy as ImageFactory<DisplayView, Data>

        val dataList: MutableList<Data> = dataList

        override fun getCount(): Int {
            return dataList.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Each page's key object is its view, since instantiateItem returns the view it adds.
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The pager asks only for positions below getCount, so the modulo leaves the index
            // unchanged here.
            val data = dataList.get(position % dataList.size)
            val view = imageFactory.createView(data)
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View?)
        }


    }

    /**
     * Implemented by the creator handed to setViewList; builds the view for one data item.
     */
    interface ImageFactory<DisplayView : View, Data> {
        fun createView(data: Data): DisplayView
    }


}
