package com.base.subscribe

import com.base.subscribe.bean.HonorInitConfig
import com.tools.pay.Env
import com.tools.pay.Production
import com.tools.pay.PushConfig

/** What the host app gives the subscribe library at start-up (SubInitManager.init). */
data class SubConfig(
    val isDebug: Boolean = false,
    val versionCode: Int = 0,
    /** The report SDK's app key; init fails without one. */
    val baseTk: String? = null,
    val env: Env = Production,
    val honorInitConfig: HonorInitConfig? = null,
    val pushConfig: PushConfig? = null,
    /** The theme the paywall and login pages read their SubscribeTheme attributes from. */
    val themeRes: Int = 0,
    /** Paying needs a logged-in user. */
    val isForceLoginPay: Boolean = false
)
