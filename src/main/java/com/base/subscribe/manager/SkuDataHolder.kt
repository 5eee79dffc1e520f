/*
 * A process-wide concurrent map from page name to that page's SKU list. Every builder that turns
 * SKUs into ProductEntity objects first stores its input here, so the tag lookups later read the
 * server's extraInfo JSON from these cached SKUs; the same JSON, through extra, fills each
 * product's SkuExternal.
 */
package com.base.subscribe.manager

import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.tools.pay.entity.Sku
import org.json.JSONObject
import subscribe.ui.SkuMapUpdater2
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/** The SKU lists loaded per paywall page, kept so a page can show them without asking the server again. */
object SkuDataHolder {
    private val localData = ConcurrentHashMap<String, List<Sku>>()

    /** Whether a caller may take a page's products when the server returned none. */
    @Volatile
    var allowExternalEmpty = false
        private set

    fun saveLocalDataList(page: String, list: List<Sku>) {
        localData[page] = list
    }

    fun clear(page: String) {
        localData.remove(page)
    }

    fun clearAll() = localData.clear()

    fun setAllowExternalEmpty(allow: Boolean) {
        allowExternalEmpty = allow
    }

    /** Whether the multi-product [page] has SKUs kept from an earlier load. */
    fun isLocalMultiHadData(page: String): Boolean = !localData[page].isNullOrEmpty()

    /** The SKUs kept for the multi-product [page]. */
    fun getMultiProductList(page: String): List<Sku> = localData[page].orEmpty()

    /** Whether [sku] is sold through a store channel (Huawei 5, Honor 7) but came without the store's product id. */
    fun isThirdSkuNull(sku: Sku): Boolean = (sku.payChannel == 5 || sku.payChannel == 7) && sku.thirdSkuId.isNullOrEmpty()

    /** The discount tag the server gives a product (extraInfo "skuTag"), for the SKU with this goods id. */
    fun getSkuTag(goodsId: String?, originalPrice: String): String? {
        goodsId ?: return null
        // Searches every page's list and takes the first match, so a goods id cached on two pages
        // uses whichever list iterates first.
        val sku = localData.values.flatten().firstOrNull { it.goodsId == goodsId } ?: return null
        // Each {price} becomes the given price, e.g. "save {price}" with "9.9" gives "save 9.9".
        return extra(sku, "skuTag")?.replace("{price}", originalPrice)
    }

    /** The count-down text the server gives a product on this page (extraInfo "timerTag"). */
    fun getTimerTag(sku: Sku?, pageType: String, originalPrice: String): String? {
        sku ?: return null
        // Matches by id within pageType's list only; a SKU not cached there gives null.
        val saved = localData[pageType]?.firstOrNull { it.id == sku.id } ?: return null
        return extra(saved, "timerTag")?.replace("{price}", originalPrice)
    }

    /** The single-product page's product: the page's first SKU, payable on each channel the page lists it for. */
    fun findSingleSku(page: String, list: List<Sku>): ProductEntity? {
        saveLocalDataList(page, list)
        val skuMap = ConcurrentHashMap<String, ProductEntity>()
        val detail = Ref.ObjectRef<ProductEntity?>()
        // Each SKU is passed to SkuMapUpdater2 keyed by its goodsId, or its id when that is null.
        list.forEach { SkuMapUpdater2(skuMap, it, detail, false, page, PayChanelConfig(list.map { sku -> sku.payChannel }))(it.goodsId ?: it.id) }
        return detail.element?.apply { isDefaultSelected = true }
    }

    /** A product for [sku], payable on its own channel, with its extra settings. */
    fun createNewSkuDetail(autoRenew: Boolean, payTag: String, sku: Sku, config: PayChanelConfig): ProductEntity =
        ProductEntity().apply {
            this.sku = sku
            external = external(sku)
            // Only the SKU's own channel is filled, so getPaySku on any other channel returns
            // null.
            putPaySku(sku.payChannel, sku)
        }

    /**
     * A paywall page's products from its SKUs, which are kept for the page: one product per goods, in the server's
     * order, payable on each channel of [config] that the goods is sold on, with its extra settings (extraInfo
     * "isNotTimerSku", "interval", "btnText", "btnTag"). The first product is the default pick. Timed offers are left
     * out when [removeCountdown] is set, and a [single] page keeps only its first product.
     */
    fun mergeSkuList(
        page: String,
        single: Boolean,
        list: List<Sku>,
        config: PayChanelConfig,
        removeCountdown: Boolean = false
    ): MutableList<ProductEntity> {
        saveLocalDataList(page, list)
        val channels = config.getSupportPayChanelList()
        // SKUs on channels the config lacks are dropped before grouping by goodsId, or id when
        // null, and groupBy keeps first-seen order: A on 0, A on 1, B on 0 give two products, A
        // payable on 0 and 1.
        val products = list.filter { it.payChannel in channels }.groupBy { it.goodsId ?: it.id }.values.map { skus ->
            val first = skus.first()
            // The group's first SKU is the one displayed; two SKUs of one goods on the same
            // channel leave the later one in the map.
            ProductEntity().apply {
                sku = first
                external = external(first)
                skus.forEach { putPaySku(it.payChannel, it) }
            }
        }.filter { !removeCountdown || it.external.isNotTimerSku }
        // The timed filter runs before take(1), so a single page whose first product is timed
        // shows the next one; the default is set last, and an empty result has none.
        return (if (single) products.take(1) else products).toMutableList().also { it.firstOrNull()?.isDefaultSelected = true }
    }

    /**
     * Only the exact text "false" makes a SKU timed, so a missing key gives true; a missing or
     * non-numeric interval gives 0.
     */
    private fun external(sku: Sku) = SkuExternal(
        extra(sku, "isNotTimerSku") != "false",
        extra(sku, "interval")?.toIntOrNull() ?: 0,
        extra(sku, "btnText"),
        extra(sku, "btnTag")
    )

    /**
     * Missing or unparsable extraInfo, a missing key and an empty value all give null.
     */
    private fun extra(sku: Sku, key: String): String? =
        runCatching { JSONObject(sku.extraInfo ?: return null).optString(key) }.getOrNull()?.ifEmpty { null }
}
