/*
 * Marks the agreement checkbox in the phone input fragment as selected when its binding exists,
 * then reports the "sms_login" event to the registered callback.
 */
package app.phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

class SmsLoginLambda(private val phoneInputFrag: PlPhoneInputFrag) :
    () -> Unit {
    override fun invoke() {
        phoneInputFrag.bind?.agreeCheck?.isSelected = true
        val key :String? =  "sms_login"
        PhoneLoginHelper.mPlCallback?.onEvent(key)
    }
}
