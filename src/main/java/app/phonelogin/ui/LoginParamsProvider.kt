/*
 * Function object that returns the app id from PhoneLoginHelper.params on each call.
 */
package app.phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper

object LoginParamsProvider : () -> Any {
    override fun invoke(): Any {
        return PhoneLoginHelper.params.appId
    }
}
