/*
 * Shows a web page in a full-screen activity, taking the URL and header title from intent extras.
 * onCreate builds a WebView in code, adds it to the webContent container, configures its settings,
 * loads the URL and attaches the page and chrome clients. ProgressBarState wraps the progress bar,
 * which starts hidden. onDestroy blanks and destroys the WebView, detaches it from the container
 * and empties the helper's listener and pending-callback collections. startGlobal is the entry
 * point that packs both extras into the intent.
 */
package com.base.subscribe.module.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.SubInitManager
import app.subscribe.ui2.FragmentClickListener
import loginui.PhoneLoginWebViewClient as ContentWebViewClient
import subscribe.ui.ActivityWebClientBinding
import subscribe.ui.AppUtils
import subscribe.ui.ContentWebChromeClient
import subscribe.ui.KeyboardLayoutHelper
import subscribe.ui.ProgressBarState

class WebClientActivity : AppCompatActivity() {

    lateinit var viewBinder: ActivityWebClientBinding
    private var webView: WebView? = null
    private var statusHelper: ProgressBarState? = null
    private var url = ""
    private var title = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullScreenStatusBar(window)
        viewBinder = ActivityWebClientBinding.inflate(layoutInflater)
        setContentView(viewBinder.root)
        KeyboardLayoutHelper(this)
        // orEmpty turns a missing or null extra into an empty string, so the url and title fields
        // are never null.
        url = intent.getStringExtra("url").orEmpty();
        title = intent.getStringExtra("title").orEmpty();
        viewBinder.back.setOnClickListener(FragmentClickListener(1, this));
        viewBinder.title.text = title
        viewBinder.progress.visibility = View.INVISIBLE
        statusHelper = ProgressBarState(viewBinder.progress)
        // Because the WebView is created here instead of in the layout, onDestroy must both
        // destroy it and remove it from webContent.
        webView = WebView(this)
        val params =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        webView?.layoutParams = params
        viewBinder.webContent.addView(webView)
        webView?.settings?.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            // Together with loadWithOverviewMode, this lays the page out at its viewport width and
            // then zooms out so the whole page fits the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
            // A text zoom of 100 percent keeps page text at the page's own size, whatever the
            // system font scale is.
            textZoom = 100;
            setSupportZoom(true)
            builtInZoomControls = false
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            setSavePassword(false)
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
        };
        webView?.loadUrl(url)
        webView?.webViewClient = ContentWebViewClient(this)
        webView?.webChromeClient = ContentWebChromeClient(this)
        // This is a static switch that applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(SubInitManager.isDeBug)
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.apply {
            // Loading an empty page replaces the current one before history is cleared and the
            // view is destroyed.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            clearHistory();
            destroy();
        }
        viewBinder.webContent.removeAllViews()
        // Each collection is cleared and set to null only when it is non-null, so a second cleanup
        // pass does nothing.
        statusHelper?.apply {
            listeners?.run {
                clear()
                listeners = null;
            }
            pendingCallbacks?.run {
                clear()
                pendingCallbacks = null;
            }
        }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0;

        /** Opens [url] with [title]; from any context (a new task when it is not an activity). */
        @JvmStatic
        fun startGlobal(context: Context, url: String?, title: String?) {
            // A null url or title passed here arrives as an empty string in onCreate.
            val intent = Intent(context, WebClientActivity::class.java).putExtra("url", url).putExtra("title", title)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
