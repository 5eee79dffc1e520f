package com.tools.pay.entity

/** The user's auto-renewal on one channel; renewalStatus 1 means it is signed. */
data class SubscribeInfo(
    val renewalStatus: Int = 0,
    val subId: Long = 0,
    val amount: Long = 0,
    val nextTime: String? = null,
    val payChannel: Int = 0
)
