/*
 * Fetches the retention SKU list for a BaseSubDialog and copies it into the dialog's skuList, then
 * reports the outcome through one of two optional callbacks. The group id and channel config come
 * from the dialog itself.
 */
package app.pay.dialog2

import com.base.subscribe.PaySdkManager
import com.base.subscribe.dialog.BaseSubDialog
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope
import subscribe.ui.AppLog2

// Loads the retention SKUs into the dialog; onFailure runs when the request fails or nothing handled the result.
suspend fun CoroutineScope.skuQueryCoroutine(baseSubDialog: BaseSubDialog, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
    baseSubDialog.apply {
        val onSuccess2 = onSuccess
        val onFailure2 = onFailure
        var list: List<Any?>? = null
        try {
            AppLog2.d("BaseSubDialog", "挽留商品网络请求")
            val refreshProductListArgs = retainSkuGroupId()
            val payChanelConfig = payChanelConfig()
            val refreshProductListArgs2 = refreshProductListArgs
            val payChanelConfig2 = payChanelConfig
            list = PaySdk.querySkus(refreshProductListArgs2, PaySdkManager.isNeedQueryThirdSku(payChanelConfig2.getSupportPayChanelList()))
            AppLog2.d("BaseSubDialog", "netList = $list")
        } catch (th: Throwable) {
            list = null
        }
        // skuList is replaced only on a non-null result, so after a failure it keeps its earlier
        // contents.
        if (list != null) {
            skuList.clear()
            skuList.addAll(list)
            if (onSuccess2 != null) {
                onSuccess2.invoke()
                return
            }
        }
        // Also reached after a successful load when onSuccess is null, so skuList is updated and
        // onFailure still runs.
        if (onFailure2 != null) {
            onFailure2.invoke()
        }
    }
}
