/*
 * Holds one pay-server user. Every field has a default, and only isNewUser can change after
 * construction.
 */
package com.tools.pay.entity

/** The pay server's user; [vip] is 1 for a VIP. */
data class User(
    val id: String? = null,
    val bizId: String = "",
    val name: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val vip: Int = 0,
    val isForeverVip: Boolean = false,
    val vipExpireTimeTimestamp: Long = 0,
    val expireTime: String? = null,
    val paymentThirdPlatformUserId: String? = null,
    val openId: String? = null,
    val phoneNum: String? = null,
    var isNewUser: Boolean = false
) {
    /**
     * The JvmName stops this getter from clashing with isVip() below on the JVM. Both are true
     * only when vip is exactly 1, so 0 or 2 read as false.
     */
    val isVip: Boolean @JvmName("vipNow") get() = vip == 1

    fun isVip() = vip == 1
}
