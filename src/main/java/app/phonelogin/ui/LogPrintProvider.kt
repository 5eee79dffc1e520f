/*
 * Function object that reports whether PhoneLoginHelper has log printing switched on.
 */
package app.phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper

object LogPrintProvider : () -> Boolean {
    override fun invoke(): Boolean {
return PhoneLoginHelper.isLogPrint()
    }

}
