/*
 * Places a TimeLocationWatermarkView inside a WaterMarkShowAreaView through its holder and drives
 * it with raw touch events. A DOWN and an UP at one point must report a click carrying the
 * watermark itself. A DOWN, MOVE and UP must move it by the finger's offset and report nothing.
 * The holder's bounds keep any position to where the whole watermark fits.
 */
package com.mivozo.camera.watermark.ui

import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.watermark.WatermarkTypes
import app.watermark.WatermarkViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import watermark.TimeLocationWatermarkView

@RunWith(RobolectricTestRunner::class)
class WaterMarkShowAreaViewTest {
    /**
     * Down time and event time are equal, so each event looks instantaneous.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    @Test
    fun aTapReportsTheWatermarkAndADragMovesItOnlyInsideTheLayer() {
        val context = RuntimeEnvironment.getApplication()
        val layer = WaterMarkShowAreaView(context)
        val watermark = TimeLocationWatermarkView(context, 1_700_000_000_000L)
        val holder = WatermarkViewHolder(context, watermark, WatermarkTypes.TIME_LOCATION)
        var tapped: View? = null
        // tapped records the view passed to the click listener, if any.
        layer.setOnWaterMarkViewClickListener { tapped = it }
        layer.setWaterMarkView(holder)
        // The watermark's 200 x 100 size sets how far it may travel inside the bounds.
        watermark.layout(0, 0, 200, 100)
        // Bounds of 1000 x 800 let the watermark's top-left range from 0,0 to 800,700.
        holder.setBounds(RectF(0f, 0f, 1000f, 800f))

        touch(watermark, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(watermark, MotionEvent.ACTION_UP, 10f, 10f)
        assertSame(watermark, tapped)

        tapped = null
        touch(watermark, MotionEvent.ACTION_DOWN, 10f, 10f)
        // The finger moves by 300 across and 200 down, so the top-left goes from 0,0 to 300,200.
        touch(watermark, MotionEvent.ACTION_MOVE, 310f, 210f)
        touch(watermark, MotionEvent.ACTION_UP, 310f, 210f)
        assertEquals(null, tapped)
        assertEquals(300f, watermark.x)
        assertEquals(200f, watermark.y)

        // a drag past the edge stops where the watermark still fits
        holder.setPosition(5000f, 5000f)
        // 5000 is cut to 1000 - 200 = 800 across and 800 - 100 = 700 down.
        assertEquals(800f, watermark.x)
        assertEquals(700f, watermark.y)
    }
}
