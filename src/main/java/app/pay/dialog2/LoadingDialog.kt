/*
 * Shows a loading dialog that plays a looping Lottie animation from the bundled
 * lottie_tts_loading.json at 1.4 times normal speed.
 */
package app.pay.dialog2

import android.content.Context
import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.base.subscribe.R
import android.app.Dialog

class LoadingDialog(context: Context) : Dialog(context, R.style.AppDialog) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An outside tap does not close it, but back still can, since setCancelable is left
        // unchanged.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.loading_dialog_layout)
        (findViewById<View>(R.id.upload_lottie_animate) as LottieAnimationView).apply {
            setAnimation("lottie_tts_loading.json")
            repeatCount = -1
            speed = 1.4f
            playAnimation()
        }
    }
}
