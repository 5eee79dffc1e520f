package app.phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper

object LogPrintProvider : () -> Any {
    override fun invoke(): Any {
// Read on every call, so later changes to the flag are seen.
return PhoneLoginHelper.isLogPrint()
    }

}
