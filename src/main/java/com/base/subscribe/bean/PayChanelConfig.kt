/*
 * Keeps the channel codes in the given order, which payTypeFor follows: with channels [1, 0] and
 * pay SKUs on both, it picks 1.
 */
package com.base.subscribe.bean

/** The pay channels a paywall offers (0 WeChat, 1 Alipay, 5 Huawei, 7 Honor), in order. */
class PayChanelConfig(private val channels: List<Int>) {
    fun getSupportPayChanelList(): List<Int> = channels

    /** The channel [product] is paid on: the first of these that prices it, else the product's own. */
    fun payTypeFor(product: ProductEntity): Int = channels.firstOrNull { product.getPaySku(it) != null } ?: product.sku.payChannel
}
