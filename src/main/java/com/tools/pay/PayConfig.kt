package com.tools.pay

/**
 * Settings of the pay SDK. [baseUrl] points every pay request at a server; without it the production host is used.
 */
data class PayConfig(
    val logEnable: Boolean = false,
    val environment: Env = Production,
    val baseUrl: String? = null,
    val autoQueryThirdSku: Boolean = false,
    val pushConfig: PushConfig? = null,
    val deviceToken: String? = null,
    val oaid: String? = null,
    val appVersionName: String? = null,
    val uiBridge: UIBridge? = null
)
