/*
 * Repeats polling for the sign result; the !! throws if payOrderId is null.
 */
package com.tools.pay

internal class SessionRetryCoroutine {
    suspend fun run() {
        LoginStateManager.loopForSignResult(
            LoginStateManager.payOrderId!!
        )
    }
}
