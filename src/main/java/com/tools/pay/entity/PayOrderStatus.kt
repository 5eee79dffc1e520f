/*
 * isSignSuccess reads signStatus alone, independent of the order's paid status.
 */
package com.tools.pay.entity

/** An order's state on the server: status 1 paid; signStatus 1 when its auto-renewal contract is signed. */
data class PayOrderStatus(val payOrderId: String? = null, val status: Int = 0, val signStatus: Int = 0) {
    fun isSignSuccess() = signStatus == 1
}
