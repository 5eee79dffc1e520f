package com.tools.pay.entity

/** One purchase in the user's records; refundOrderStatus 0 none, 1 refunding, 2 refunded, 3 refused. */
data class SubscribeRecord(
    val title: String? = null,
    val appName: String? = null,
    val channelStr: String? = null,
    val payTimeStr: String? = null,
    val vipStartTimeStr: String? = null,
    val vipEndTimeStr: String? = null,
    val transactionId: String? = null,
    val payOrderId: String? = null,
    val channel: Int = 0,
    val refundOrderStatus: Int = 0,
    val vipExpireStatus: Int = 0,
    val skuDays: Int = 0
)
