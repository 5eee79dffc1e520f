/*
 * Dialog built around a bound layout with a message, an OK button and a cancel button. Each
 * button's label is set from string resource ids through the setters. The dialog passes itself to
 * the listeners of both buttons. onOkClick and onCancelClick are public fields that start as null.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import com.common.pay.databinding.PayLayoutConfirmDialogBinding
import app.subscribe.ui2.FragmentClickListener
import subscribe.ui.DispatchClickListener

/**
 * 确认对话框
 * 支持设置消息、按钮文本和点击事件
 */
class ConfirmDialog (context: Context) : Dialog(context) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * The binding inflates lazily, but init reads it at once, so inflation always happens during
     * construction.
     */
    val binding: PayLayoutConfirmDialogBinding by lazy {
        PayLayoutConfirmDialogBinding.inflate(layoutInflater)
    }

    init {
        // Safe call: if the dialog has no window, the transparent background is skipped.
        window?.setBackgroundDrawableResource(com.common.pay.R.color.colorTranslate)
        setContentView(binding.root)
        binding.confirmOkBtn.setOnClickListener(
            DispatchClickListener(
            3,
            this
        ))
        binding.confirmCancelBtn.setOnClickListener(
            FragmentClickListener(
            2,
            this
        ))
    }

    // 设置取消按钮文本
    fun setCancelText(text: Int) {
        binding.confirmCancelBtn.setText(text)
    }

    // 设置确认消息文本
    fun setMessage(text: Int) {
        binding.confirmMessage.setText(text)
    }

    // 设置确认按钮文本
    fun setOkText(text: Int) {
        binding.confirmOkBtn.setText(text)
    }

    /**
     * Both callbacks take the dialog and return a Boolean.
     */
    var onOkClick: ((Dialog) -> Boolean)? = null     // 确认按钮点击回调
    var onCancelClick: ((Dialog) -> Boolean)? = null // 取消按钮点击回调
}
