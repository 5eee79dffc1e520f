/*
 * Keeps the app's local copy of the signed-in user in step with PaySdk. It reads user and
 * subscription state from the SDK, turns each User into a UserInfo, and saves that to the shared
 * preferences holder. Queries and flow updates run on AppScope with the main dispatcher and pass
 * the result to an optional callback. isLogin and isVip ask PaySdk directly, while isForeverVip,
 * vipExpireTimeTimestamp and getLocalUserInfo read the saved copy.
 */
package com.base.subscribe

import androidx.annotation.Keep
import com.base.subscribe.bean.UserInfo
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import coroutine.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subscribe.ui.AppLog2
import subscribe.ui.AppUtils
import subscribe.ui.CallbackExceptionHandler

@Keep
object UserManager {
    private const val TAG = "UserManager"

    /**
     * Copies the SDK user field by field; isRenewal comes from the separate subscription check
     * passed in, not from User.
     */
    private fun createUserInfo(user: User, isSub: Boolean): UserInfo {
        val userInfo = UserInfo()
        userInfo.id = user.id
        userInfo.bizId = user.bizId
        userInfo.name = user.name
        userInfo.nickName = user.nickName
        userInfo.avatar = user.avatar
        userInfo.isVip = user.isVip
        userInfo.isForeverVip = user.isForeverVip
        userInfo.vipExpireTimeTimestamp = user.vipExpireTimeTimestamp
        userInfo.paymentThirdPlatformUserId = user.paymentThirdPlatformUserId
        userInfo.isRenewal = isSub
        userInfo.openId = user.openId
        userInfo.phoneNum = user.phoneNum
        return userInfo
    }

    // Stores the user info and its VIP state in the local preferences
    private fun parseUserInfo(result: UserInfo) {
            AppUtils.getSharedHolder().saveUserInfo(result)
            AppUtils.getSharedHolder().isVip = result.isVip
            AppUtils.getSharedHolder().vipFinishAt = result.vipExpireTimeTimestamp
            AppUtils.getSharedHolder().isForeverVip = result.isForeverVip
            // A null third-party user id is saved as an empty string.
            AppUtils.getSharedHolder().savePaymentThirdPlatformUserId(
                result.paymentThirdPlatformUserId ?: ""
            )
    }

    fun fetchUserInfo(onSuccess: ((UserInfo?) -> Unit)? = null) {
        AppScope.scope.launch(CallbackExceptionHandler(null) + Dispatchers.Main) {
            val userIfo = queryUser()
            onSuccess?.invoke(userIfo)
        }
    }

    fun getLocalUserInfo(): UserInfo? {
        return AppUtils.getSharedHolder().getUserInfo()
    }

    fun isForeverVip(): Boolean {
        return AppUtils.getSharedHolder().isForeverVip
    }

    fun isLogin(): Boolean {
        return PaySdk.isLogin()
    }

    fun isVip(): Boolean {
        return PaySdk.isVip
    }

    suspend fun logout(): Boolean {
        val isLogoutSuccess = PaySdk.logout()
        if (isLogoutSuccess) {
            AppLog2.debug(TAG, "logout success")
            // Clears every stored preference, including the saved user and VIP fields, and only
            // when the SDK reports a successful logout.
            AppUtils.getSharedHolder().prefs.edit().clear().apply()
        } else {
            AppLog2.debug(TAG, "logout failed")
        }
        return isLogoutSuccess
    }

    /**
     * Suspends for as long as collection runs. Each emission, including null, launches its own
     * updateUserInfo, so onEnd can be called many times.
     */
    suspend fun observerUserFlow(onEnd: ((UserInfo?) -> Unit)? = null) {
        PaySdk.userFlow.collect {
            updateUserInfo(it,onEnd)
        }
    }

    fun queryRenewalStatus(callback: ((Boolean) -> Unit)? = null) {
        AppScope.scope.launch(CallbackExceptionHandler { callback?.invoke(false) } + Dispatchers.Main) {
            // Calls the suspending no-argument overload. Renewal counts as active only when
            // renewalStatus equals 1, so a null SubscribeInfo gives false.
            val  isRenewal = queryRenewalStatus()?.renewalStatus == 1
            callback?.invoke(isRenewal)
        }
    }

    suspend fun queryUser(): UserInfo? {
        val user = PaySdk.queryUser()
        val isSub = PaySdk.isOnSubscribe()
        AppLog2.info(TAG, "userInfo:$user, isSub:$isSub")
        // A null user returns null and leaves the saved preferences unchanged.
        return user?.let { createUserInfo(it, isSub) }?.also {
            parseUserInfo(it)
        }
    }

    fun updateUserInfo(user: User?,onEnd: ((UserInfo?) -> Unit)? = null) {
        AppScope.scope.launch(CallbackExceptionHandler(null) + Dispatchers.Main) {
            // Same conversion as queryUser, but for a user that was already delivered. A null user
            // passes null to onEnd and saves nothing.
            val userIfo = user?.let {
                val isSub = PaySdk.isOnSubscribe()
                 createUserInfo(it, isSub)
            }?.also {
                parseUserInfo(it)
            }
            onEnd?.invoke(userIfo)
        }
    }

    fun vipExpireTimeTimestamp(): Long {
        // Returns the expiry last saved by parseUserInfo, which stays stale until the next query
        // or flow update.
        return AppUtils.getSharedHolder().vipFinishAt
    }

    suspend fun queryRenewalStatus(): SubscribeInfo? {
        return PaySdk.querySubscribeInfo()
    }
}
