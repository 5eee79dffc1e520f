package com.tools.pay.utils

import com.tools.pay.PaySdk
import com.tools.pay.PlatformRegistry

/** Which device-store channels this build can pay through: those whose platform module is registered. */
object PayUtils {
    val isSupportHuaweiPay: Boolean get() = PlatformRegistry.platforms.containsKey(PaySdk.PAY_CHANNEL_HUAWEI)

    val isSupportHonorPay: Boolean get() = PlatformRegistry.platforms.containsKey(PaySdk.PAY_CHANNEL_HONOR)

    val isSupportXiaomiPay: Boolean get() = PlatformRegistry.platforms.containsKey(PaySdk.PAY_CHANNEL_XIAOMI)
}
