/*
 * Queries the pay SKUs for one channel through PayHelper and returns the result untyped.
 */
package app.team.pay

import pay.PayHelper
import pay.querySkusByChannel

suspend fun payTypeCoroutine(payType: Int): Any? {
    return PayHelper.querySkusByChannel(payType)
}
