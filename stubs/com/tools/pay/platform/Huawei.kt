/*
 * The page never opens; the call returns false.
 */
package com.tools.pay.platform

import android.app.Activity
import android.util.Log

/**
 * Stand-in for the pay SDK's Huawei module (Huawei IAP and account services are not available here): every call
 * reports that the service is not available.
 */
object Huawei {
    fun openSubscriptionPage(activity: Activity, skuId: String?): Boolean {
        Log.w("PaySdk", "Huawei subscription page is not available here")
        return false
    }
}
