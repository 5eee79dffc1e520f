/*
 * Hosts one watermark view over the camera preview. setWaterMarkView swaps in a holder's view and,
 * after layout, gives it this layer's bounds, puts it in the bottom-left corner and applies
 * degrees as its rotation. Touches on the watermark go to onWatermarkTouch, which tells a drag
 * from a tap by the touch slop: a drag moves the watermark through the holder's setPosition, and a
 * tap reaches the click listener. setOffset lifts the watermark above a covering sheet.
 */
package com.mivozo.camera.watermark.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.watermark.Orientation
import app.watermark.WatermarkViewHolder
import kotlin.math.abs

/**
 * The layer that shows the watermark over the preview: the watermark can be dragged inside it, a tap
 * reports the watermark view, and degrees turns it with the device.
 */
class WaterMarkShowAreaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var watermarkView: WatermarkViewHolder? = null
        private set

    /** A position to apply once laid out; -1 in both means none. */
    /** Set after the watermark was edited: the layer lays out again. */
    var pendingRefresh = false
        set(value) {
            // Only true triggers a new layout; setting false just clears the flag.
            field = value
            if (value) requestLayout()
        }

    var pendingX = -1f
    var pendingY = -1f

    var degrees = 0f
    var mVertical = false
    var orientation = Orientation.PORTRAIT
    var onOrientationChanged: ((Orientation) -> Unit)? = null

    /** While set, setOffset keeps the watermark above a sheet that covers the bottom. */
    var offsetEnabled = true

    private var clickListener: ((View) -> Unit)? = null
    /**
     * Distance in pixels a finger must travel before a press counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    /** Shows [holder]'s view in the bottom-left corner, in place of the previous watermark. */
    @SuppressLint("ClickableViewAccessibility")
    fun setWaterMarkView(holder: WatermarkViewHolder) {
        // Only one watermark is shown at a time: the previous view and its touch listener leave
        // with removeAllViews.
        removeAllViews()
        watermarkView = holder
        addView(holder.view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        holder.view.setOnTouchListener { view, event -> onWatermarkTouch(view, event) }
        // This waits until the pending layout is done so that width, height and the watermark's
        // height are measured, because run at once they could still be 0. For example, a layer
        // 600px tall and a watermark 200px tall place it at y = 400.
        post {
            holder.setBounds(RectF(0f, 0f, width.toFloat(), height.toFloat()))
            holder.setPosition(0f, (height - holder.view.height).toFloat())
            applyOrientation()
        }
    }

    /** Moves the watermark up so that it ends above [sheetTop], the top of a covering sheet in the window. */
    fun setOffset(sheetTop: Int) {
        val holder = watermarkView ?: return
        // Converts the sheet's window y into this layer's coordinates. For example, a sheetTop of
        // 1500 with the layer at window y 300 gives a bottom of 1200.
        val bottom = sheetTop - IntArray(2).also { getLocationInWindow(it) }[1]
        // With a bottom of 1200, a 200px watermark at y 900 ends at 1100 and stays where it is. At
        // y 1100 it ends at 1300 and moves up to 1000.
        if (!offsetEnabled || holder.view.y + holder.view.height <= bottom) return
        holder.setPosition(holder.view.x, (bottom - holder.view.height).toFloat())
    }

    fun setOnWaterMarkViewClickListener(listener: (View) -> Unit) {
        clickListener = listener
    }

    /** Turns the watermark by [degrees] about its centre. */
    fun applyOrientation() {
        watermarkView?.view?.rotation = degrees
    }

    private fun onWatermarkTouch(view: View, event: MotionEvent): Boolean {
        val holder = watermarkView ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because the view moves during the drag, so its
                // local coordinates would shift under the finger.
                downX = event.rawX
                downY = event.rawY
                startX = view.x
                startY = view.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Once past the slop the gesture stays a drag, even if the finger returns near its
                // start. Each position is the start position plus the total finger travel, not an
                // accumulation of steps.
                if (dragging || abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    dragging = true
                    holder.setPosition(startX + dx, startY + dy)
                }
            }
            // A tap reaches the listener only when no move crossed the slop.
            MotionEvent.ACTION_UP -> if (!dragging) clickListener?.invoke(view)
        }
        // Consumes every event so the watermark keeps receiving the rest of the gesture.
        return true
    }
}
