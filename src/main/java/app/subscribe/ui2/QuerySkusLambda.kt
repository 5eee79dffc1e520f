/*
 * Queries SKUs for the multi-product page through PaySdk and lets the supported pay channels
 * decide whether third-party SKUs are included. A non-empty result is merged through SkuDataHolder
 * with the default channel config. A null or empty result returns null, which FetchProductsTask
 * treats as an error.
 */
package app.subscribe.ui2

import com.base.subscribe.PaySdkManager
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import subscribe.ui.AppLog2
import subscribe.ui.PayChannelDefaultsAlt

/**
 * 多商品网络请求
 */
internal class QuerySkusLambda(private val mSource: String) {

    suspend fun run(): List<SkuNet>? {
        AppLog2.d("MultProductViewModel", "mSource = $mSource")
        AppLog2.d("MultProductViewModel", "多商品网络请求")
        val netList = PaySdk.querySkus(
            PaySdkManager.PAGE_MULTIPLE,
            PaySdkManager.isNeedQueryThirdSku(PayChannelDefaultsAlt.defaultConfig.getSupportPayChanelList())
        )
        AppLog2.d("MultProductViewModel", "netList = $netList")
        // Null and empty results both map to null, so callers cannot tell them apart; merging runs
        // only when at least one SKU is returned.
        val skus = if (netList != null && netList.isNotEmpty()) {
            //合并网络商品数据
            SkuDataHolder.mergeSkuList(
                PaySdkManager.PAGE_MULTIPLE,
                false,
                netList,
                PayChannelDefaultsAlt.defaultConfig
            )
        } else {
            null
        }

        return skus
    }

}
