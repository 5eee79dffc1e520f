/*
 * Callback for a pay-server login: it receives the user on success, or an error code, an action
 * text and a message.
 */
package com.tools.pay

import com.tools.pay.entity.User

interface LoginListener : AuthResultListener {
    fun onSuccess(user: User?)

    override fun onError(errCode: Int, action: String, msg: String)
}
