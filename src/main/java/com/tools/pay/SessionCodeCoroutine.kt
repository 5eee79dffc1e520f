/*
 * Polls for the sign result of the current payOrderId, which must be set beforehand.
 */
package com.tools.pay

internal class SessionCodeCoroutine {
    suspend fun run() {
        LoginStateManager.loopForSignResult(
            LoginStateManager.payOrderId!!
        )
    }
}
