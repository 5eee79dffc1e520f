package com.tools.pay.entity

/** status 1 means paid; isSignSuccess that the renewal contract was signed. */
data class PayOrderStatus(val payOrderId: String? = null, val status: Int = 0, val isSignSuccess: Boolean = false) {
    val isPaid: Boolean get() = status == 1
}
