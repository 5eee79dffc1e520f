/*
 * Sets the activity's auto-renew checkbox from a package configuration result. Success uses the
 * server's agreeButton value, and an error falls back to the locally held pay configuration.
 */
package app.team.pay

import com.mivozo.camera.team.pay.TeamPayActivity
import com.tools.pay.entity.PkgConfig
import app.network.Resource
import app.network.Resource.ErrorResource
import app.network.Resource.SuccessResource
import pay.PayHelper

/**
 * 支付配置信息类
 * 处理支付配置的更新和加载
 */
class PayConfigLoader(
    private val activity: TeamPayActivity
) {

    suspend fun load(n: Resource<*>) {
        // 根据资源状态处理支付配置
        when(n) {
            is SuccessResource -> {
                val checked = (n.data  as PkgConfig).agreeButton
                activity.setAutoRenew(checked)
            }
            is ErrorResource -> {
                // If no pay config or auto-renewal config is loaded, the box stays unchecked
                // (false).
                val autoRenewalChecked = PayHelper.payConfig?.autoRenewalConfig?.autoRenewalChecked ?: false
                activity.setAutoRenew(autoRenewalChecked)
            }
        }
    }

}
