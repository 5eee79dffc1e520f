/*
 * Opens a URL in an in-app WebView under an AppToolBar titled from the intent. start packs the url
 * and title as extras, and initView reads them back. Back presses walk the page history before the
 * activity closes.
 */
package com.product.base.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import base.BaseActivity
import com.product.base.R

/** Shows a web page (agreements, policies) under the app's toolbar with the page's title. */
class WebViewActivity : BaseActivity() {
    private lateinit var webView: WebView

    override fun inflateLayout(): View = layoutInflater.inflate(R.layout.app_webview_activity, null)

    override fun initView() {
        val toolbar = findViewById<AppToolBar>(R.id.toolbar)
        toolbar.setTitle(intent.getStringExtra(EXTRA_TITLE))
        toolbar.setBackListener { finish() }
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.webViewClient = WebViewClient()
        // Without a url extra, the activity closes at once.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) } ?: finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The isInitialized check covers a back press that comes before initView has run.
        if (::webView.isInitialized && webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        fun start(context: Context, titleRes: Int, url: String) = start(context, url, context.getString(titleRes))

        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // Starting an activity from a context that is not an activity, such as the
            // application, requires a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
