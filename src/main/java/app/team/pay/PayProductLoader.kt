/*
 * Shows the team SKU list on the pay activity from a loaded Resource. Server data is used when
 * present. An empty or null list, or an ApiException, falls back to PayHelper.defaultTeamSkus. Any
 * other error only shows a toast.
 */
package app.team.pay

import android.widget.Toast
import app.network.ApiException
import app.network.Resource
import app.network.Resource.ErrorResource
import app.network.Resource.SuccessResource
import com.mivozo.camera.R
import com.mivozo.camera.team.pay.TeamPayActivity
import com.tools.pay.entity.Sku
import pay.PayHelper

/**
 * 支付产品加载器
 * 处理支付产品列表的加载和显示
 */
class PayProductLoader(
    private val activity: TeamPayActivity
) {

    suspend fun load(n: Resource<*>) {
        when(n) {
            is SuccessResource -> {
                // 处理成功状态
                if ((n.data as Collection<*>?).isNullOrEmpty()) {
                    // 数据为空，使用默认SKU列表
                    val defaultSkuList = PayHelper.defaultTeamSkus
                    activity.showProducts(defaultSkuList)
                } else {
                    // 数据不为空，使用服务器返回的SKU列表
                    @Suppress("UNCHECKED_CAST")
                    activity.showProducts(n.data as List<Sku>)
                }
            }
            is ErrorResource -> {
                // 处理错误状态
                if (n.error is ApiException) {
                    // API异常，使用默认SKU列表
                    val defaultSkuList = PayHelper.defaultTeamSkus
                    activity.showProducts(defaultSkuList)
                } else {
                    // 其他错误，显示错误提示
                    Toast.makeText(
                        activity, R.string.team_pay__get_config_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
