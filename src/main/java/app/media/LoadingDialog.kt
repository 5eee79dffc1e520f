/*
 * A transparent, undimmed dialog that spins an image while attached to its window and closes
 * itself after 30 seconds unless dismissed first. show() posts the timed dismissal on a handler,
 * and dismiss() removes it, so an earlier manual close cancels the pending one.
 */
package app.media

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.app.Dialog
import app.ui.binding.FrameImageBinding
import com.mivozo.camera.picker.MediaPickerActivity

class LoadingDialog(context: MediaPickerActivity) : Dialog(context) {

    private val viewBinding by lazy {
        FrameImageBinding.bind(layoutInflater.inflate(R.layout.fragment_loading, null, false))
    }
    private val handler: Handler by lazy {
        // A Handler built with no arguments binds to the looper of the thread that first reads
        // this property, normally the one calling show() or dismiss().
        Handler()
    }
    private val loadingAnim by lazy {
        AnimationUtils.loadAnimation(context, R.anim.loading).also {
            it.interpolator = LinearInterpolator()
        }
    }
    private val dismissRunnable = Runnable { dismiss() }

    init {
        setContentView(viewBinding.rootLayout)

        window?.apply {
            // Lets the content extend under the status bar, with dark status icons, over a fully
            // transparent window that does not dim what lies behind it.
            decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.dimAmount = 0F
        }
    }

    override fun dismiss() {
        super.dismiss()
        handler.removeCallbacks(dismissRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewBinding.imageView.startAnimation(loadingAnim)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewBinding.imageView.clearAnimation()
    }

    override fun show() {
        super.show()
        handler.postDelayed(dismissRunnable, 30000)
    }
}
