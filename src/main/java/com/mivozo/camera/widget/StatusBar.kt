/*
 * Measures to the full width it is given and to the system status bar height, looked up as the
 * framework dimen status_bar_height.
 */
package com.mivozo.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A spacer as tall as the system status bar, so that a page drawn under the bar starts below it. */
class StatusBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the framework has no such resource, the id is 0 and the spacer takes no height.
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }
}
