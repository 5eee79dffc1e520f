/*
 * A flat card-style toolbar that inflates its own layout into itself and offers setters for the
 * title, back button, right-hand button and status bar spacer. The back button's click goes
 * through the backListener field, which is read at click time, so a listener set at any point
 * after construction takes effect. The right button's listener is instead set straight on both the
 * image and its container. The binding is lazy but forced in init, so the layout exists as soon as
 * the view is constructed.
 */
package com.global.pay.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import com.common.pay.R
import databinding.PayToolbarLayoutBinding

@Suppress("unused")
class AIToolBar(context: Context, attr: AttributeSet) :
    CardView(context, attr, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val context: Context = context

    /**
     * Inflating with this card as root attaches the layout's views to it, after which bind finds
     * them among its children.
     */
    private val viewBindingLazy: Lazy<PayToolbarLayoutBinding> = lazy {
        LayoutInflater.from(context).inflate(R.layout.pay_toolbar_layout, this)
        PayToolbarLayoutBinding.bind(this)
    }

    private val viewBinding: PayToolbarLayoutBinding
        get() = viewBindingLazy.value

    init {
        // Zero elevation removes the card's shadow.
        cardElevation = 0f
        viewBinding.backImage.setOnClickListener {
            backListener?.invoke(it)
        }
    }

    @JvmField
    var backListener: ((View) -> Unit)? = null

    fun setTitle(@StringRes titleRes: Int) {
        viewBinding.titleText.setText(titleRes)
    }

    fun setTitle(title: String?) {
        // A null title clears the text.
        viewBinding.titleText.text = title ?: ""
    }

    fun setTitleColor(color: Int) {
        viewBinding.titleText.setTextColor(color)
    }

    fun setTitleTypeFace(typeface: Typeface) {
        viewBinding.titleText.typeface = typeface
    }

    fun setStatusBarColor(color: Int) {
        viewBinding.statusbarSpace.setBackgroundColor(color)
    }

    fun setBackBtnVisible(visible: Boolean) {
        viewBinding.backImage.visibility = if (visible) VISIBLE else GONE
    }

    fun setBackBtnImage(res : Int) {
        viewBinding.backImage.setImageResource(res)
    }

    fun setBackListener(listener: ((View) -> Unit)?) {
        this.backListener = listener
    }

    fun setRightButtonVisible(visible: Boolean) {
        viewBinding.btnImage.visibility = if (visible) VISIBLE else GONE
    }

    fun setRightButtonImage(res : Int) {
        viewBinding.btnImage.setImageResource(res)
    }

    fun setRightButtonListener(clickListener: View.OnClickListener?) {
        viewBinding.btnImage.setOnClickListener(clickListener)
        // The container gets the same listener, so taps around the image count too; passing null
        // clears both.
        viewBinding.rightBtnContainer.setOnClickListener(clickListener)
    }

    fun setRightButtonEnabled(enabled: Boolean) {
        // Affects only the image; the container's click handling is left as it is.
        viewBinding.btnImage.isEnabled = enabled
    }
}
