package com.tools.pay.entity

/** An order created by the server, with what WeChat or Alipay need to pay it. */
data class CommonPayReq(
    val payOrderId: String? = null,
    val appId: String? = null,
    val partnerId: String? = null,
    val prepayId: String? = null,
    val packageValue: String? = null,
    val nonceStr: String? = null,
    val timeStamp: String? = null,
    val sign: String? = null,
    val isOnlySign: Boolean = false,
    val miniprogramUsername: String? = null,
    val miniprogramPath: String? = null,
    val aliPayParams: String? = null
)
