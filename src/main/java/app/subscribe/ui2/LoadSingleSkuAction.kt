/*
 * Suspending loader that queries the single-page SKUs from the pay SDK. When any come back, it
 * picks the single SKU from them, stores it on the fragment's productEntity and returns it. A null
 * or empty result returns null and leaves the fragment's productEntity unchanged.
 */
package app.subscribe.ui2

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import subscribe.ui.AppLog2
import kotlin.coroutines.Continuation

class LoadSingleSkuAction(val fragment: SingleProductFragment, continuation: Continuation<*>? = null) : suspend () -> ProductEntity? {
	override suspend operator fun invoke(): ProductEntity? {
		AppLog2.debug("MultProductViewModel", "mSource = ${fragment.source}")
		AppLog2.debug("SingleProductFragment", "网络请求")
		val netList = PaySdk.querySkus(PaySdkManager.PAGE_SINGLE)
		AppLog2.debug("SingleProductFragment", "netList = $netList")
		if (netList != null && netList.isNotEmpty()) {
			fragment.productEntity =
				SkuDataHolder.findSingleSku(PaySdkManager.PAGE_SINGLE, netList)
			return fragment.productEntity
		}
		return null
	}
}
