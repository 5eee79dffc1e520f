/*
 * Mutable account and membership fields, starting as null, false or 0, so an expiry of 0 looks the
 * same as one never set.
 */
package com.base.subscribe.bean

/** The logged-in user as the subscribe library keeps it (UserManager, UserInfoSp). */
class UserInfo {
    var id: String? = null
    var bizId: String? = null
    var name: String? = null
    var nickName: String? = null
    var avatar: String? = null
    var isVip: Boolean = false
    var isForeverVip: Boolean = false
    var vipExpireTimeTimestamp: Long = 0
    var paymentThirdPlatformUserId: String? = null
    var isRenewal: Boolean = false
    var openId: String? = null
    var phoneNum: String? = null
}
