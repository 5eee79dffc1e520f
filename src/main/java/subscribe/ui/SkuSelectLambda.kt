/*
 * Callback with two behaviors chosen by the constructor used. The price constructor (kind 0) turns
 * a price into a tag string and passes it to an optional callback. The SkuExternal constructor
 * (kind 1) receives a SKU tag and tracks a countdown start time for it in ProductDownTimeManager.
 * It then writes a default-selected ProductEntity into the given reference unless that countdown
 * has ended.
 */
package subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref

class SkuSelectLambda private constructor(private val kind: Int, private val sku: Sku?, private val payload: Any?, private val target: Any?) : (Any?) -> Unit {
    constructor(entity: SkuExternal, defaultProduct: Ref.ObjectRef<*>, sku: Sku) : this(1, sku, entity, defaultProduct)
    constructor(sku: Sku?, openDialog: String, status: ((String) -> Unit)?) : this(0, sku, openDialog, status)
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val price = p1 as String
                // Name "Pro", price "9.99", type 2 and openDialog "1" give "Pro9.99,2,1"; a null
                // sku puts "null" in those slots.
                val tag = "${sku?.name}$price,${sku?.skuType},${payload as String}"
                val cb = target as ((String) -> Unit)?
                cb?.invoke(tag)
            }
            else -> {
                val skuTag = p1 as String
                val ext = payload as SkuExternal
                // Timer SKUs start their countdown on first sight: a missing start time (-1) is
                // saved as now and then read back.
                if (!ext.isNotTimerSku) {
                    val now = System.currentTimeMillis()
                    if (ProductDownTimeManager.getStartTime(skuTag) == -1L) {
                        ProductDownTimeManager.saveStartTime(skuTag, now)
                    }
                    val oldTime = ProductDownTimeManager.getStartTime(skuTag)
                    AppLog2.log(
                        "SkuDataHolder",
                        "spStartTime = $oldTime"
                    )
                    val isTimeOut = if (oldTime == -1L) {
                        // interval is in hours, so 24 gives 24*60*60*1000 = 86,400,000 ms; this
                        // branch applies only while the stored time still reads -1.
                        now + ext.interval * 60L * 60 * 1000 >= System.currentTimeMillis()
                    } else {
                        ProductDownTimeManager.isTimeEnd(skuTag, ext.interval)
                    }
                    // An ended countdown leaves the reference unchanged, so the caller keeps
                    // whatever default it already had.
                    if (!isTimeOut) {
                        (target as Ref.ObjectRef<ProductEntity?>).element = ProductEntity().apply {
                            isDefaultSelected = true
                            this.sku = this@SkuSelectLambda.sku
                            external = ext
                            // putPaySku registers the sku under its pay channel, which requires
                            // the sku to be non-null.
                            putPaySku(this@SkuSelectLambda.sku!!.payChannel, this@SkuSelectLambda.sku)
                        }
                    }
                } else {
                    // Non-timer SKUs clear any saved start time and always become the default
                    // selection.
                    ProductDownTimeManager.resetStartTime(skuTag)
                    (target as Ref.ObjectRef<ProductEntity?>).element = ProductEntity().apply {
                        isDefaultSelected = true
                        this.sku = this@SkuSelectLambda.sku
                        external = ext
                        putPaySku(this@SkuSelectLambda.sku!!.payChannel, this@SkuSelectLambda.sku)
                    }
                }
            }
        }
    }
}
