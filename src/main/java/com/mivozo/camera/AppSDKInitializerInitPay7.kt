/*
 * Implements InitListener for AppInitializer. Anti-fraud setup is forwarded to the owner, the
 * promotion-plan and OAID callbacks do nothing, and both checks return the interface defaults.
 */
package com.mivozo.camera

import androidx.annotation.Keep
import com.base.subscribe.InitListener
import app.applog.RetryState

internal class AppSDKInitializerInitPay7(val owner: AppInitializer) : InitListener {

    override fun initAntiFraud() {
        owner.initAntiFraud()
    }

    override fun onPromotionPlanLoaded(state: RetryState) {

    }

    override fun initOaId() {
    }


    @Keep
    override fun isLogin(): Boolean {
        return super.isLogin()
    }

    @Keep
    override fun isCheckVipByXHService(): Boolean {
        return super.isCheckVipByXHService()
    }
}
