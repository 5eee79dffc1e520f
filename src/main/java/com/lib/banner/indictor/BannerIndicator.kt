/*
 * A row of round dot views kept in step with an IndicatorPager. Setting pager registers a page
 * callback that recolours the dots, and refreshDots rebuilds one dot per real item. selectDot
 * paints the current dot opaque white and the rest half-transparent white.
 */
package com.lib.banner.indictor

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.team.ui.ActionClickListener

/** One dot per real banner item; the shown item's dot is highlighted and a tap on a dot moves there. */
class BannerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var isAttached = false
    var dotsClickable = true

    var pager: IndicatorPager? = null
        set(value) {
            field = value
            // Each assignment registers a new callback on the pager's ViewPager2.
            value?.addOnPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = selectDot()
            })
        }

    /**
     * Six density-independent pixels converted to pixels and truncated: at density 2.75 that is
     * 16.5, so 16.
     */
    private val dotSize = (6 * resources.displayMetrics.density).toInt()

    /** Rebuilds the dots for the pager's item count. */
    fun refreshDots() {
        // Call this after pager is set and whenever the real item count changes. With no pager,
        // all dots are removed and none are added.
        removeAllViews()
        val count = pager?.count ?: 0
        for (i in 0 until count) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
                setOnClickListener(ActionClickListener(i, ActionClickListener.INDICATOR, this@BannerIndicator))
            }, LayoutParams(dotSize, dotSize).apply { marginStart = dotSize / 2; marginEnd = dotSize / 2 })
        }
        selectDot()
    }

    private fun selectDot() {
        val current = pager?.currentItem ?: return
        // Every child is a dot made in refreshDots, so each background is the GradientDrawable
        // this cast expects.
        for (i in 0 until childCount) {
            (getChildAt(i).background as GradientDrawable).setColor(if (i == current) 0xFFFFFFFF.toInt() else 0x80FFFFFF.toInt())
        }
    }
}
