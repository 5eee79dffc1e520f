/*
 * Loading dialog showing a Lottie animation that a touch outside cannot close; show and dismiss do
 * nothing once the host activity is finishing or destroyed.
 */
package app.phonelogin.ui

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.callaren.phonelogin.R

class LoadingDialog(context: FragmentActivity) : Dialog(context, R.style.pl_customDialog) {

    var animationView: LottieAnimationView? = null

    private val hostActivity: FragmentActivity = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.pl_loading_dialog_layout)
        // animationView stays null until onCreate runs, which is why dismiss uses a safe call.
        animationView = findViewById(R.id.upload_lottie_animate)
    }

    override fun show() {
        if (hostActivity.isFinishing || hostActivity.isDestroyed) {
            return
        }
        try {
            // A BadTokenException from a window token that is no longer valid is swallowed so
            // showing never crashes the caller.
            super.show()
        } catch (e: WindowManager.BadTokenException) {

        }
    }

    override fun dismiss() {
        if (hostActivity.isFinishing || hostActivity.isDestroyed) {
            return
        }
        try {
            // The animation is cancelled before the dialog window is removed.
            this.animationView?.cancelAnimation()
            super.dismiss()
        } catch (e: WindowManager.BadTokenException) {
        }
    }

}
