/*
 * Builds the About screen. inflateLayout inflates the layout, requires a fixed set of child views
 * to be present and stores them in `binding`. initView must run after that, because it reads
 * `binding`. It sets up the toolbar, the version label and the click listeners. It also turns
 * three text views into link text whose spans open WebViewActivity.
 */
package com.mivozo.camera

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import com.google.android.material.imageview.ShapeableImageView
import com.product.base.ui.AppToolBar
import com.product.base.ui.FontTextView
import com.product.base.ui.WebViewActivity
import app.pay.ui2.ActionClickListener
import app.ui.binding.ToolbarLayoutBinding
import app.subscribe.ui2.AgreeClickListener
import app.subscribe.ui2.DialogCancelClickListener

class AboutActivity : BaseActivity() {

    companion object {
        const val ZERO: Int = 0
    }

    var index = 0

    lateinit var binding: ToolbarLayoutBinding

    override fun inflateLayout(): View {
        // A null parent with attachToRoot false returns the bare root view, which this method
        // hands back to its caller.
        val rootView = layoutInflater.inflate(R.layout.item_about, null, false)
        // `i` always holds the ID being checked, so when a lookup returns null, the exception at
        // the end names exactly that view.
        var i = R.id.cut_line
        val cutLine = ViewBindings.findChildViewById<FontTextView>(rootView, i)
        // Each lookup is nested in the previous one, so the first missing view falls through to
        // the throw. cutLine and leftText are only checked for presence and are not passed to the
        // binding.
        if (cutLine != null) {
            i = R.id.divider
            val divider = ViewBindings.findChildViewById<FontTextView>(rootView, i)
            if (divider != null) {
                i = R.id.icon_right
                val iconRight = ViewBindings.findChildViewById<FontTextView>(rootView, i)
                if (iconRight != null) {
                    i = R.id.left_text
                    val leftText = ViewBindings.findChildViewById<FontTextView>(rootView, i)
                    if (leftText != null) {
                        // This ID comes from the com.tools.pay module's R class, not this app's,
                        // so the layout must contain a view with that module's ID.
                        i = com.tools.pay.R.id.app_version
                        val appVersion = ViewBindings.findChildViewById<FontTextView>(rootView, i)
                        if (appVersion != null) {
                            i = R.id.about_card_view
                            val aboutCardView = ViewBindings.findChildViewById<CardView>(rootView, i)
                            if (aboutCardView != null) {
                                i = R.id.about_logo
                                val aboutLogo = ViewBindings.findChildViewById<ShapeableImageView>(rootView, i)
                                if (aboutLogo != null) {
                                    i = R.id.about_tool_bar
                                    val aboutToolBar = ViewBindings.findChildViewById<AppToolBar>(rootView, i)
                                    if (aboutToolBar != null) {
                                        i = R.id.about_version
                                        val aboutVersion = ViewBindings.findChildViewById<AppCompatTextView>(rootView, i)
                                        if (aboutVersion != null) {
                                            i = R.id.privcy
                                            val privcy = ViewBindings.findChildViewById<AppCompatTextView>(rootView, i)
                                            if (privcy != null) {
                                                // The cast requires the layout root to be a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException here.
                                                val rootView = (rootView as ConstraintLayout)
                                                binding = ToolbarLayoutBinding(rootView, divider, iconRight, appVersion,
                                                    aboutToolBar, aboutVersion, privcy)
                                                return rootView
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its "package:type/name" form, so the message
        // is readable.
        val resName = rootView.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resName")
    }

    override fun initView() {
        binding.toolbar.setup()
        binding.toolbar.setTitle(getString(R.string.about))
        binding.toolbar.setTitleTypeFace(Typeface.DEFAULT_BOLD)

        // This depends on `binding` being assigned, which is why it runs after toolbar setup and
        // not earlier than inflateLayout.
        setListener()
        binding.tertiaryText.text = "V1.0.7"
        binding.tertiaryText.setOnClickListener(ActionClickListener(0, this))

        val privacyText = getString(R.string.hqsyxj_app_w_p_p_u)
        val termUserText = getString(R.string.hqsyxj_app_w_u_a_u)
        // The two link texts are format arguments, and the spans below find them again inside the
        // formatted result.
        val deyNoticeFm = getString(R.string.privacy_info, privacyText, termUserText)
        val deyNoticeSpan = SpannableString(deyNoticeFm)
        // This span covers [0, privacyText.length), which assumes the format puts the privacy text
        // first. A 6-character privacyText gets span [0, 6).
        deyNoticeSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(
                    this@AboutActivity, com.mivozo.camera.R.string.hqsyxj_app_w_p_p_u, "https://static.docs.example/app/privacy_policy.html"
                )
            }

            // Not calling super skips ClickableSpan's default link colour and underline, so the
            // text only gets this colour with no shadow.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_2317D7)
                ds.clearShadowLayer()
            }
        }, 0, privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The range comes from indexOf, which finds the first occurrence. If termUserText is 8
        // characters and starts at index 20, the span is [20, 28). If it is absent, the start is
        // -1 and setSpan throws.
        deyNoticeSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(
                    this@AboutActivity, com.mivozo.camera.R.string.hqsyxj_app_w_u_a_u, "https://static.docs.example/app/user_agreement.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_2317D7)
                ds.clearShadowLayer()
            }
        }, deyNoticeFm.indexOf(termUserText), deyNoticeFm.indexOf(termUserText) + termUserText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.secondaryText.text = deyNoticeSpan
        // ClickableSpan.onClick only fires when the TextView has LinkMovementMethod, which routes
        // taps to the spans.
        binding.secondaryText.movementMethod = LinkMovementMethod.getInstance()

        val filingName = getString(R.string.hqsyxj_app_f_n)

        // The whole filing name is a single link, with a span from 0 to its full length.
        val filingSpan = SpannableString(filingName).also {
            it.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        this@AboutActivity, "https://beian.miit.gov.cn", ""
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.color_2317D7)
                    ds.clearShadowLayer()
                }
            }, 0, filingName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.primaryText.text = filingSpan
        binding.primaryText.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Both labels get listeners built with code 2 and this activity; the listener classes decide
     * what the code means.
     */
    private fun setListener() {
        binding.rightLabel.setOnClickListener(DialogCancelClickListener(this, 2))
        binding.leftLabel.setOnClickListener(AgreeClickListener(2, this))

    }

}
