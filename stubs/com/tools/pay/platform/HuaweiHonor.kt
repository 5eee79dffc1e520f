/*
 * Logins report PAY_RESULT_NOT_INSTALL; with a null listener nothing happens. The subscription
 * page call drops its false result.
 */
package com.tools.pay.platform

import android.app.Activity
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk

/*
 * Stand-in for the pay SDK's Huawei and Honor extensions (HMS account/IAP and Honor IAP are not available here):
 * logins report that the service is not available, purchase queries find nothing, the rest does nothing.
 */

private const val NOT_AVAILABLE = "not available here"

fun PaySdk.loginHuawei(activity: Activity, listener: LoginListener?) =
    listener?.onError(PaySdk.PAY_RESULT_NOT_INSTALL, "", "Huawei account is $NOT_AVAILABLE")

fun PaySdk.loginHonor(activity: Activity, listener: LoginListener?) =
    listener?.onError(PaySdk.PAY_RESULT_NOT_INSTALL, "", "Honor account is $NOT_AVAILABLE")

fun PaySdk.openHuaweiSubscriptionPage(activity: Activity, productId: String?) {
    Huawei.openSubscriptionPage(activity, productId)
}

suspend fun PaySdk.queryHuaweiOwnedPurchases(skuType: Int): List<String> = emptyList()

suspend fun PaySdk.queryHonorOwnedPurchases(skuType: Int): List<String> = emptyList()

fun PaySdk.checkHMSCore(activity: Activity) {}

fun PaySdk.initHonor(appId: String?, cpId: String?, callback: Any?) {}

fun PaySdk.setHonorSandBoxTest(enable: Boolean) {}
