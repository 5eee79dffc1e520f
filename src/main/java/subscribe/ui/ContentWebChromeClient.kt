/*
 * Mirrors a WebView's load progress in the hosting page's progress bar, hiding the bar once
 * loading finishes.
 */
package subscribe.ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.base.subscribe.module.web.WebClientActivity

/** Shows the page's load progress in the web page's bar, hidden once the page has loaded. */
class ContentWebChromeClient(private val activity: WebClientActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // The bar is read on every call, so the activity's viewBinder must already be set up when
        // the page starts loading.
        val bar = activity.viewBinder.progress
        bar.progress = newProgress
        // Progress runs 0 to 100: at 45 the bar shows at 45, and only at 100 is it hidden;
        // INVISIBLE keeps its space in the layout.
        bar.visibility = if (newProgress < 100) View.VISIBLE else View.INVISIBLE
    }
}
