package com.tools.pay.entity

/** A product on sale; prices are in fen. skuType 1 one-off, 2 subscription, 3 consumable. */
data class Sku(
    val id: String = "",
    val os: Int = 1,
    val name: String? = null,
    val skuType: Int = 0,
    val payChannel: Int = 0,
    val subChannel: Int? = null,
    val showPrice: Long = 0,
    val price: Long = 0,
    val pricePerConf: Long = 0,
    val subscribePrice: Long = 0,
    val subscribePeriodCount: Int = 0,
    val notAutoRenewed: Int = 0,
    val extraInfo: String? = null,
    val days: Int = 0,
    val onTrial: Int = 0,
    val trialDays: Int = 0,
    val customBusinessType: Int? = null,
    val goodsId: String? = null,
    val thirdSkuId: String? = null
) {
    /** Every sku but a consumable grants VIP. */
    fun isVipSku() = skuType != 3
}
