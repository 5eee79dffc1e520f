package app.phonelogin.ui

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

// 勾选协议，并提交手机号
class PhoneInputFocusAction(private val frag: PlPhoneInputFrag) : () -> Unit {
    /**
     * Ticks the agreement first, then submits the phone number; a null binding only skips the
     * tick.
     */
    override fun invoke() {
        frag.bind?.agreeCheck?.isSelected = true
        frag.submitPhone()
    }
}
