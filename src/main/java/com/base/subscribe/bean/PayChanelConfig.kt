package com.base.subscribe.bean

/** The pay channels a paywall offers (0 WeChat, 1 Alipay, 5 Huawei, 7 Honor), in order. */
class PayChanelConfig(private val channels: List<Int>) {
    fun getSupportPayChanelList(): List<Int> = channels
}
