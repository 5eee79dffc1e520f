/*
 * Shows a dialog that cannot be cancelled, sized to its content, holding a tinted image that spins
 * once every two seconds while visible, and that closes itself after thirty seconds. onStart
 * starts the animator and posts the dismiss runnable on the shared main handler; onStop cancels
 * both. Calling show() while already showing restarts the timeout rather than showing again, so
 * each repeated call extends the dialog's life.
 */
package com.tools.pay

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import subscribe.ui.MainHandlerHolder

class LoadingDialog(context: Context) : Dialog(context) {

    // Closes the dialog if it is still showing after the timeout
    private val dismissRunnable = Runnable { dismiss() }

    private var rotationAnimator: ObjectAnimator? = null

    init {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.pay_sdk_loading)
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.pay_color_primary))
        setContentView(imageView)

        // A linear 0 to 360 degree turn over 2000 ms, restarting forever, gives a steady 180
        // degrees per second with no easing at the loop seam.
        rotationAnimator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0f, 360f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        window?.apply {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT)
            // ColorDrawable() has color 0, which is transparent, so only the image is drawn.
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(0)
        }

        // Back presses and outside touches are ignored, so the dialog closes only through
        // dismiss() or the timeout.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        rotationAnimator?.start()
        MainHandlerHolder.mainHandler.also {
            // Removing first keeps a single pending dismissal, 30 * 1000 = 30000 ms after the
            // latest start.
            it.removeCallbacks(dismissRunnable)
            it.postDelayed(dismissRunnable, 30 * 1000)
        }
    }

    override fun onStop() {
        super.onStop()
        // The animator and the pending timeout are stopped together once the dialog is no longer
        // visible.
        rotationAnimator?.cancel()
        MainHandlerHolder.mainHandler.removeCallbacks(dismissRunnable)
    }

    override fun show() {
        // For example, show at 0 s and again at 20 s, and the dismissal moves from 30 s to 50 s.
        if (isShowing) {
            MainHandlerHolder.mainHandler.also {
                it.removeCallbacks(dismissRunnable)
                it.postDelayed(dismissRunnable, 30 * 1000)
            }
        } else {
            super.show()
        }
    }

}
