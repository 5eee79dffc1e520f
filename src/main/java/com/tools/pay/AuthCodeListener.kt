/*
 * Callback for an auth-code flow: it receives the code on success, or an error code and two
 * messages.
 */
package com.tools.pay

interface AuthCodeListener : AuthResultListener {
    fun onSuccess(code: String)

    override fun onError(errCode: Int, messageInfo: String, message: String)
}
