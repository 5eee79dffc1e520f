/*
 * Shows a login consent dialog that reads the app name and two agreement URLs from the configured
 * subscribe theme, builds one message from them and makes the bracketed privacy policy and user
 * agreement titles clickable. Cancel only closes it; agree closes it and then runs the optional
 * callback. show() does nothing over a finishing or destroyed host activity.
 */
package app.clicks

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.module.login.ALiLoginActivity
import subscribe.ui.MainDispatcher
import subscribe.ui.PrivacyPolicyClickListener
import subscribe.ui.UserProtocolClickSpan

/*
 * 登录时隐私协议弹窗
 */
class SubscribeLoginDialog(context: ALiLoginActivity) :
    Dialog(context, com.base.subscribe.R.style.CustomDialog) {

    /**
     * Created in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: MainDispatcher
    var callback: (() -> Unit)? = null
    /**
     * These three fields are overwritten from theme attributes in onCreate, so values set before
     * the first show are replaced, and a missing attribute becomes an empty string.
     */
    var appName = ""
    var privacyUrl = ""   //隐私协议地址
    var userProtocolUrl = "" //用户协议地址

    private val hostActivity: Activity = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = MainDispatcher.inflate(layoutInflater, null, false)
        setContentView(viewBinding.root)
        // The typed array comes from the theme given by the global config and must be recycled
        // once the reads below are done.
        val styleAttrs =
            context.theme.obtainStyledAttributes(
                SubInitManager.subConfig.themeRes,
                R.styleable.SubscribeTheme
            )
        appName = styleAttrs.getString(R.styleable.SubscribeTheme_appName) ?: ""
        privacyUrl = styleAttrs.getString(R.styleable.SubscribeTheme_userPrivacyUrl) ?: ""
        userProtocolUrl = styleAttrs.getString(R.styleable.SubscribeTheme_userProtocolUrl) ?: ""
        styleAttrs.recycle()

        setCanceledOnTouchOutside(false)
        // Each title is wrapped in book-title brackets so it can be found as its own substring of
        // the formatted message.
        val privacyPolicyText = "《${
            context.getString(R.string.str_privacy_policy)
        }》"
        val userProtocolText = "《${
            context.getString(R.string.str_user_protocol)
        }》"
        val protocolDesc = context.getString(
            R.string.str_login_dialog_info,
            appName, userProtocolText, privacyPolicyText
        )

        val ssb = SpannableString(protocolDesc)
        // The spans rely on the message containing each bracketed title; indexOf takes the first
        // match, so a 9-character 《Privacy》 starting at 10 gets a span from 10 to 19.
        val privacyPolicyStartIndex = protocolDesc.indexOf(privacyPolicyText)
        val userProtocolStartIndex = protocolDesc.indexOf(userProtocolText)
        // 添加隐私协议点击事件
        val privacyPolicyClickListener = PrivacyPolicyClickListener(this)
        // 添加用户协议点击事件
        val userProtocolClickListener = UserProtocolClickSpan(this)
        ssb.setSpan(
            privacyPolicyClickListener, privacyPolicyStartIndex,
            privacyPolicyStartIndex + privacyPolicyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            userProtocolClickListener, userProtocolStartIndex,
            userProtocolStartIndex + userProtocolText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvLoginDialogInfo.apply {
            highlightColor = ContextCompat.getColor(this@SubscribeLoginDialog.context, R.color.transparent)
        }
        viewBinding.tvLoginDialogInfo.text = ssb
        // LinkMovementMethod routes touches on the text to the clickable spans.
        viewBinding.tvLoginDialogInfo.movementMethod = LinkMovementMethod.getInstance()

        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        // The dialog is dismissed before the callback runs.
        viewBinding.tvAgreeLogin.setOnClickListener {
            dismiss()
            callback?.invoke()
        }
    }

    /**
     * 宿主Activity已结束时不显示，并忽略窗口令牌失效异常
     */
    override fun show() {
        try {
            if (hostActivity.isFinishing) {
                return
            }
            if (hostActivity.isDestroyed) {
                return
            }
            super.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }

}
