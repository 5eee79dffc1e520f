/*
 * Answers whether each of three device-store channels has a platform registered, by checking
 * PlatformRegistry.platforms for that channel's key at the moment of the call.
 */
package com.tools.pay.utils

import com.tools.pay.PaySdk
import com.tools.pay.PlatformRegistry

/** Which device-store channels this build can pay through: those whose platform module is registered. */
object PayUtils {
    /**
     * The JvmName stops each property getter from clashing with the function of the same name; a
     * property and its function give the same answer.
     */
    val isSupportHuaweiPay: Boolean @JvmName("supportsHuaweiPay") get() = isSupportHuaweiPay()

    val isSupportHonorPay: Boolean @JvmName("supportsHonorPay") get() = isSupportHonorPay()

    val isSupportXiaomiPay: Boolean @JvmName("supportsXiaomiPay") get() = isSupportXiaomiPay()

    fun isSupportHuaweiPay() = PlatformRegistry.platforms.containsKey(PaySdk.PAY_CHANNEL_HUAWEI)

    fun isSupportHonorPay() = PlatformRegistry.platforms.containsKey(PaySdk.PAY_CHANNEL_HONOR)

    fun isSupportXiaomiPay() = PlatformRegistry.platforms.containsKey(PaySdk.PAY_CHANNEL_XIAOMI)
}
