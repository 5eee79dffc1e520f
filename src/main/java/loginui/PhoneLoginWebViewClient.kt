/*
 * Decides for each navigation whether the WebView loads the URL or an external app receives it.
 */
package loginui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Keeps web links in the login page's WebView and hands other schemes (apps) to the system. */
class PhoneLoginWebViewClient(private val activity: Activity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        // Returning false lets the WebView load the page itself.
        if (uri.scheme == "http" || uri.scheme == "https") return false
        // When no app handles the scheme, startActivity throws ActivityNotFoundException, which
        // runCatching swallows. Either way the WebView does not load the URL.
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()))) }
        return true
    }
}
