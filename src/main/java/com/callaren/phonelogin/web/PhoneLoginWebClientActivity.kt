/*
 * Shows a titled web page loaded from the lazily computed url, and finishes straight away when
 * that url is null. onCreate sets up an edge-to-edge window and inflates the binding. It builds
 * the progress state around the progress bar, then adds the WebView to webContainer, configures it
 * and loads the page. onDestroy blanks, detaches and destroys the WebView and empties the progress
 * state before calling the superclass.
 */
package com.callaren.phonelogin.web

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.callaren.phonelogin.PhoneLoginHelper
import loginui.BindingFactory
import app.phonelogin.ui.KeyboardAdjuster
import loginui.PhoneLoginWebViewClient
import app.phonelogin.ui.ProgressState
import app.phonelogin.ui.WebProgressClient
import subscribe.ui.SwitchUrlOrLoginAction
import support.WebViewFactory

class PhoneLoginWebClientActivity : Activity() {

    var resourceHolder: ProgressState? = null

    companion object {
        const val UNSET = 0
    }

    /**
     * Computed on first access by the initializer object; a null result makes onCreate finish the
     * activity instead of showing a page.
     */
    private val url by lazy(SwitchUrlOrLoginAction(1, this))

    val mWebView by lazy(WebViewFactory(2, this))

    val binding by lazy(BindingFactory(this))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(window) {
            // 清除透明状态栏标志
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // 由窗口绘制系统栏背景
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Layout extends under a transparent status bar with dark icons, so the top inset
            // padding added below is what keeps content from sitting under it.
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            statusBarColor = Color.TRANSPARENT
        }

        setContentView(binding.root)

        KeyboardAdjuster(this)

        binding.rootLayout?.run {
            // Only the top is padded, by the system window inset, and the insets are returned
            // unchanged; an 80 px status bar gives 80 px of top padding.
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> v.setPadding(0, insets.systemWindowInsetTop, 0, 0); insets }
        }

        binding.progressBar?.run { visibility = View.INVISIBLE }

        resourceHolder = ProgressState(
            binding.progressBar
        )

        binding.titleView?.run { text = intent.getStringExtra("title") }

        binding.closeButton?.setOnClickListener {
            finish()
        }

        // let returns Unit here, not null, so the elvis branch runs only when url itself is null.
        url?.let { link ->
            mWebView.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)

            binding.webContainer?.addView(mWebView)

            val settings = mWebView.settings
            settings.javaScriptEnabled = true

            // 启用JavaScript window.open支持
            settings.javaScriptCanOpenWindowsAutomatically = true

            // 启用宽视口并按概览模式加载
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true

            // 固定文字缩放为100%
            settings.textZoom = 100
            settings.setSupportZoom(true)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false

            // 缓存策略
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.domStorageEnabled = true
            settings.databaseEnabled = true

            // 允许文件访问
            settings.allowFileAccess = true
            settings.setSavePassword(false)
            settings.loadsImagesAutomatically = true

            // 设置默认编码
            settings.defaultTextEncodingName = "utf-8"

            mWebView!!.run { loadUrl(link.toString()) }

            mWebView.webViewClient = PhoneLoginWebViewClient(this)
            mWebView.webChromeClient = WebProgressClient(this)

            // setWebContentsDebuggingEnabled is static, so once log printing is on it applies to
            // every WebView in the process.
            if (PhoneLoginHelper.isLogPrint()) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        } ?: finish()

    }

    override fun onDestroy() {
        mWebView?.let {
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()

            (binding.webContainer)?.removeAllViews()

            // Handles the case where webContainer was null, so the WebView would still be attached
            // when destroy runs.
            if (it.parent is ViewGroup) {
                (it.parent as ViewGroup)?.removeView(it)
            }

            it.destroy()
        }

        // Clears and drops the holder's listeners and pending collections, then the holder itself.
        resourceHolder?.run {
            listeners?.clear()
            listeners = null
            pending?.clear()
            pending = null
            resourceHolder = null
        }

        super.onDestroy()
    }
}
