package com.common.pay

/** The host app's pay settings, handed to PayHelper.init. */
data class AppPayConfig(
    val umengAppKey: String,
    val umengPushSecret: String,
    val autoRenewalConfig: AutoRenewalConfig? = null,
    val activationCode: String = "",
    /** The report SDK's app key. */
    val token: String = "",
    val versionCode: Int = 0,
    val wxAppId: String = app.config.AppConfig.wxAppId
)
