package app.team.pay

import pay.PayHelper

suspend fun payTypeCoroutine(payType: Int): Any? {
    // Returns the SKUs PayHelper finds for the given pay channel.
    return PayHelper.querySkusByChannel(payType)
}
