package app.phonelogin.ui

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

// 选中输入框焦点指示，并提交手机号
class PhoneInputFocusAction(private val frag: PlPhoneInputFrag) : () -> Unit {
    /**
     * Marks the focus indicator selected first, then submits the phone number; a null binding only
     * skips the highlight.
     */
    override fun invoke() {
        frag.binding?.focusIndicator?.isSelected = true
        frag.submitPhone()
    }
}
