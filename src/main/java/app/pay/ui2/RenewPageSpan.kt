/*
 * A clickable text span that opens the privacy policy page in WebViewActivity when tapped.
 */
package app.pay.ui2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mivozo.camera.LauncherActivity
import com.mivozo.camera.R
import com.product.base.ui.WebViewActivity

/** 展示隐私政策 WebView 的 ClickableSpan */
internal class RenewPageSpan(private val activity: LauncherActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebViewActivity.start(
            activity,
            R.string.privacy_policy,
            "https://static.vendor.example/docs/privacy_policy.html"
        )
    }

    /**
     * The framework calls this whenever the span's text is drawn, so the pay_ad_color, underline
     * and faux-bold apply only to that run of text, with any shadow removed.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = activity.resources.getColor(R.color.pay_ad_color)
        ds.clearShadowLayer()
        ds.isUnderlineText = true
        ds.isFakeBoldText = true
    }
}
