/*
 * Drives a WebView load progress bar held by the activity's resource holder. Progress below 100
 * animates the bar from its current value over 300 ms. The first 100 while loading is false sets
 * the bar to 100 and fades it out over 1.5 s. The holder's loading flag keeps the fade from
 * restarting.
 */
package app.phonelogin.ui

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class WebProgressClient(private val activity: PhoneLoginWebClientActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Does nothing while the activity has no resource holder.
        activity.resourceHolder?.let { holder ->
            val bar = holder.bar
            val oldProgress = bar.progress
            // Example: 40 then 100 with loading false sets loading, jumps to 100 and fades; a
            // later 100 falls to the else branch and animates 100 to 100.
            if (newProgress >= 100 && !holder.loading) {
                holder.loading = true
                // 先设置最终进度，再淡出进度条
                bar.progress =newProgress
                val startProgress = bar.progress
                ObjectAnimator.ofFloat(bar, "alpha", 1f, 0f).apply {
                    duration = 1500
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(ProgressUpdateListener(holder, startProgress))
                    addListener(ProgressHideListener(holder))
                    start()
                }
            } else {
                ObjectAnimator.ofInt(bar, "progress", oldProgress, newProgress).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addListener(ProgressClearAnimListener(holder))
                    start()
                }
            }

        }
    }

    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
    }
}
