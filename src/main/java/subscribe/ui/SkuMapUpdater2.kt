/*
 * Merges one SKU into a map of products keyed by string. An existing entry gains the SKU under its
 * pay channel. An empty map gets a newly built entry, which is also stored in the shared detail
 * reference.
 */
package subscribe.ui

import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class SkuMapUpdater2(private val skuMap: ConcurrentHashMap<String, ProductEntity>, private val sku: Sku, private val detail: Ref.ObjectRef<ProductEntity?>, private val autoRenewFlag: Boolean, private val payTag: String, private val payChanelConfig: PayChanelConfig) : (String) -> Unit {
    override fun invoke(p1: String) {
        // A key missing from a map that already has entries changes nothing, and detail keeps its
        // old value.
        if (skuMap.containsKey(p1)) {
            skuMap[p1]?.let { entity ->
                if (entity.sku?.payChannel != sku.payChannel) {
                    entity.putPaySku(sku.payChannel, sku)
                }
            }
        } else if (skuMap.isEmpty()) {
            detail.element =
                SkuDataHolder.createNewSkuDetail(autoRenewFlag, payTag, sku, payChanelConfig)

            detail.element?.apply {
                skuMap[p1] = this
            }
        }
    }

}
