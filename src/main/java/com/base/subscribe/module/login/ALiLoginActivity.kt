/*
 * Builds a full-screen login page whose logo, title, agreement links, link color and agree-button
 * look come from the theme resource in SubInitManager.subConfig. onCreate reads every attribute
 * first, recycles the typed array, and then applies the values to the views, so any new attribute
 * must be read before the recycle. The agreement sentence gets two clickable spans, one for the
 * privacy policy and one for the user protocol. Taps on other parts of the sentence toggle the
 * agree checkbox. Back presses go to LoginBackPressCallback.
 */
package com.base.subscribe.module.login

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import ui.ActivityAliLoginBinding
import app.clicks.DispatchClickListener
import subscribe.ui.AppUtils
import subscribe.ui.LoginBackPressCallback
import subscribe.ui.PrivacyPolicySpan
import subscribe.ui.UserProtocolSpan

class ALiLoginActivity : AppCompatActivity() {
    companion object {
        /**
         * Fallback for linkSpanColor when the theme omits subLinkSpanColor; it is also the field's
         * initial value before onCreate runs.
         */
        private const val defaultCode = -10066330
    }

    private var loginLogo: Drawable? = null
    private var loginAgreeButtonDrawable: Drawable? = null
    lateinit var viewBinding: ActivityAliLoginBinding
    private var appName = ""
    private var linkSpanColor = defaultCode
    /**
     * Set from the theme in onCreate and left empty when the attribute is absent; unlike the other
     * theme values it is public.
     */
    var privacyUrl = ""
    var protocolUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setFullScreenStatusBar(window)
        viewBinding = ActivityAliLoginBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Attributes are resolved from the configured themeRes rather than the activity's own
        // theme.
        val typedArray = theme.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
        loginLogo = typedArray.getDrawable(R.styleable.SubscribeTheme_loginLogo)
        appName = typedArray.getString(R.styleable.SubscribeTheme_appName) ?: ""

        privacyUrl = typedArray.getString(R.styleable.SubscribeTheme_userPrivacyUrl) ?: ""
        protocolUrl = typedArray.getString(R.styleable.SubscribeTheme_userProtocolUrl) ?: ""
        loginAgreeButtonDrawable = typedArray.getDrawable(R.styleable.SubscribeTheme_loginAgreeButton)
        // Falls back to the bundled selector so the agree control still has a drawable when the
        // theme gives none.
        if (loginAgreeButtonDrawable == null) {
            loginAgreeButtonDrawable = getDrawable(R.drawable.ic_protocol_selector)
        }
        linkSpanColor = typedArray.getColor(R.styleable.SubscribeTheme_subLinkSpanColor, defaultCode)
        typedArray.recycle()

        // Gives the divider the status-bar height, e.g. a 72px inset makes it 72px tall, so
        // content starts below the bar that setFullScreenStatusBar draws over. Returning the
        // insets unconsumed leaves them for other views.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.divider) { v: View?, insets: WindowInsetsCompat ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val layoutParams = v!!.layoutParams
            layoutParams.height = statusBarHeight
            v.layoutParams = layoutParams
            insets
        }

        viewBinding.titleText.text = appName
        if (loginAgreeButtonDrawable != null) {
            viewBinding.countText.setBackgroundDrawable(loginAgreeButtonDrawable)
        }

        // 隐私政策
        val privacyPolicy = "《" + getString(R.string.str_privacy_policy) + "》"
        // 用户协议
        val userProtocol = "《" + getString(R.string.str_user_protocol) + "》"
        // 隐私政策和用户协议
        val str_login_protocol = getString(R.string.str_login_protocol, privacyPolicy, userProtocol)
        val str = str_login_protocol
        val spanString = SpannableString(str)
        // Both bracketed titles must occur in the formatted string. Each span runs from a title's
        // start to start plus its length, e.g. a 6-character title at index 2 covers 2 up to 8,
        // exclusive.
        val indexPrivacyPolicy = str.indexOf(privacyPolicy)
        val indexUserProtocol = str.indexOf(userProtocol)
        val privacyPolicySpan = PrivacyPolicySpan(this, linkSpanColor)
        val userProtocolSpan = UserProtocolSpan(linkSpanColor, 1, this)
        // 设置协议点击事件
        spanString.setSpan(privacyPolicySpan, indexPrivacyPolicy, indexPrivacyPolicy + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(userProtocolSpan, indexUserProtocol, indexUserProtocol + userProtocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 去掉默认高亮
        viewBinding.subtitleText.highlightColor = ContextCompat.getColor(this, R.color.transparent)
        viewBinding.subtitleText.text = spanString
        // 设置点击事件可用
        viewBinding.subtitleText.movementMethod = LinkMovementMethod.getInstance()

        loginLogo?.let {
            viewBinding.lottieIcon.setImageDrawable(it)
        }
        viewBinding.closeIcon.setOnClickListener { finish() }
        // Login taps go to DispatchClickListener with 0 and this activity.
        viewBinding.loginButton.setOnClickListener(DispatchClickListener(0, this))
        // The checkbox is toggled only when countText is an AppCompatCheckBox; for any other view
        // type the tap does nothing.
        viewBinding.subtitleText.setOnClickListener {
            if (viewBinding.countText is AppCompatCheckBox) {
                (viewBinding.countText as AppCompatCheckBox).isChecked = !(viewBinding.countText as AppCompatCheckBox).isChecked
            }
        }
        // The empty listener makes the root clickable, so taps on blank space are taken there and
        // trigger nothing.
        viewBinding.frameRoot.setOnClickListener { _ ->

        }

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        val onBackPressedCallback: OnBackPressedCallback = LoginBackPressCallback(this)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }


}
