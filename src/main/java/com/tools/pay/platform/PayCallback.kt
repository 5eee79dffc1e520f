/*
 * Reports how one payment ended: onSuccess, or onFail with a code and an optional message.
 */
package com.tools.pay.platform

interface PayCallback {
    fun onSuccess()

    fun onFail(errCode: Int, errMsg: String? = null)
}
