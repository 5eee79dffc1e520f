/*
 * Contract whose implementers must supply plan-load, anti-fraud and oaId handling, while login
 * state defaults to UserManager.isLogin and server-side VIP checking defaults to true.
 */
package com.base.subscribe

import androidx.annotation.Keep
import app.applog.RetryState

@Keep
interface InitListener {
    fun onPromotionPlanLoaded(state: RetryState)

    @Keep
    fun isLogin(): Boolean {
        return UserManager.isLogin()
    }

    /**
     * 是否由服务端校验VIP，默认为true
     */
    @Keep
    fun isCheckVipByXHService(): Boolean {
        return true
    }

    /**
     *  防作弊初始化
     */
    fun initAntiFraud()

    /**
     * 初始化oaId
     */
    fun initOaId()
}
