package pay

import com.tools.pay.entity.Sku

// =====================================================================
// 默认 SKU 列表
// =====================================================================
object DefaultSkus {
    /** 本地预置的默认 SKU */
    val defaultSkus = mutableListOf ( Sku(
        id = "def",
        os = 1,
        skuType = 1,
        payChannel = -1,
        showPrice = 19800,
        pricePerConf = 19800,
        subscribePrice = 19800,
        customBusinessType = 4,
        subscribePeriodCount = 0,
        notAutoRenewed = 0,
        extraInfo = "{}"
    ))
}
