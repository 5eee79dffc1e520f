/*
 * Provides a card-style title bar that inflates its own layout and sets up its back button, title,
 * right button and status-bar spacer. The background color comes from the toolbar_bg XML
 * attribute. Back taps go to backClickListener, read at tap time, so a listener set after
 * construction still applies. Calling setup() also makes back finish the host Activity when no
 * listener is set.
 */
package com.product.base.ui

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import app.databinding.LoginFragment
import app.network.ScreenUtils
import com.product.base.R

class AppToolBar(context: Context, attrs: AttributeSet) : CardView(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var backClickListener: ((View) -> Unit)? = null
    private val context: Context
    private var cardColor = -1

    /**
     * Inflates app_toolbar_layout with this view as parent and binds it once, on first access,
     * which happens in init.
     */
    private val viewBindingLazy = lazy {
        val rootView = LayoutInflater.from(context).inflate(R.layout.app_toolbar_layout, this)
        LoginFragment.bind(rootView)
    }

    private val viewBinding
        get() = viewBindingLazy.value


    init {
        this.context = context
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.appToolBarStyleable, 0, 0)
            // Falls back to DEFAULT_VALUE - 0x1, which is -1, when the attribute is absent.
            cardColor =
                ta.getColor(R.styleable.AppToolBar_toolbar_bg, DEFAULT_VALUE - 0x1)
        }
        setCardBackgroundColor(cardColor)

        // A null backClickListener makes this tap do nothing, so a bare toolbar's back button is
        // inert until a listener is set or setup runs.
        viewBinding.titleBarBack.setOnClickListener {
            backClickListener?.invoke(it)
        }
    }

    fun adjustStatusBarHeight() {
        viewBinding.spaceStatusbar.run {
            layoutParams.height = ScreenUtils.getStatusBarHeight(this@AppToolBar.context)
        }
    }

    /** Sets the bar up on a page: room for the status bar, and back finishes the page unless a listener is set. */
    fun setup() {
        adjustStatusBarHeight()
        // Replaces the handler from init: a non-null backClickListener wins; otherwise the context
        // is finished, but only if it is an Activity.
        viewBinding.titleBarBack.setOnClickListener { v ->
            backClickListener?.invoke(v) ?: (getContext() as? Activity)?.finish()
        }
    }

    fun setBackBtnImage(res: Int) {
        viewBinding.titleBarBack.setImageResource(res)
    }

    fun setBackBtnVisible(visible: Boolean) {
        viewBinding.titleBarBack.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBackListener(clickListener: ((View) -> Unit)?) {
        backClickListener = clickListener
    }

    fun setRightButtonEnabled(enabled: Boolean) {
        viewBinding.titleBarBtn.isEnabled = enabled
    }

    fun setRightButtonImage(res: Int) {
        viewBinding.titleBarBtn.setImageResource(res)
    }

    fun setRightButtonListener(clickListener: OnClickListener?) {
        // The button and its container get the same listener, so a tap on either runs it, and
        // passing null clears both.
        viewBinding.titleBarBtn.setOnClickListener(clickListener)
        viewBinding.titleRightBtnContainer.setOnClickListener(clickListener)
    }

    fun setRightButtonVisible(visible: Boolean) {
        viewBinding.titleBarBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setStatusBarColor(color: Int) {
        viewBinding.spaceStatusbar.setBackgroundColor(color)
    }

    fun setTitle(@StringRes titleRes: Int) {
        viewBinding.titleBarTitle.setText(titleRes)
    }

    fun setTitleColor(color: Int) {
        viewBinding.titleBarTitle.setTextColor(color)
    }

    fun setTitleTypeFace(typeface: Typeface) {
        viewBinding.titleBarTitle.typeface = typeface
    }

    fun setTitle(title: String?) {
        // A null title shows as empty text rather than keeping the previous title.
        var sTitle = "";
        if (title != null) {
            sTitle = title
        }
        viewBinding.titleBarTitle.text = sTitle
    }
}
