/*
 * Runs a code-based login with the pending listener, then clears that listener.
 */
package com.tools.pay

internal class LoginCodeCoroutine(
    private val code: String
) {

    suspend fun run() {
        val listener = LoginStateManager.loginListener as? LoginListener
        PayAuth.login(0, code, null, listener)
        LoginStateManager.loginListener = null
    }
}
