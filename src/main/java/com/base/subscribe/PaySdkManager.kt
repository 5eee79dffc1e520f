/*
 * Singleton facade over PaySdk for subscription pages. It preloads SKUs per page into
 * SkuDataHolder and queries subscription state across several channels in parallel. It turns cent
 * amounts into yuan strings through callbacks, and wraps Huawei and Honor login, purchase queries
 * and subscription pages behind environment checks. Channels are plain ints, with 5 handled as
 * Huawei and 7 as Honor. The price and tag helpers call back synchronously and skip the callback
 * entirely when the sku or callback is null.
 */
package com.base.subscribe

import android.app.Activity
import androidx.annotation.Keep
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.platform.checkHMSCore
import com.tools.pay.platform.loginHonor
import com.tools.pay.platform.loginHuawei
import com.tools.pay.platform.openHuaweiSubscriptionPage
import com.tools.pay.platform.queryHonorOwnedPurchases
import com.tools.pay.platform.queryHuaweiOwnedPurchases
import com.tools.pay.utils.PayUtils
import coroutine.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import subscribe.ui.AppLog2
import subscribe.ui.AppUtils
import subscribe.ui.CallbackExceptionHandler

/**
 * 订阅管理
 */
@Keep
object PaySdkManager {
    private const val TAG: String = "PaySdkManager"

    /**
     * H3017	订阅服务已生效，无法再次订阅
     */
    const val CODE_ALREADY_IS_VIP = "H3017"

    /**
     * Page keys of the kind perLoadProduct and clearLocalDataByPage take; these are plain vals,
     * not const.
     */
    val PAGE_MULTIPLE = "page1"//多次全屏弹窗
    val PAGE_EXIT_DIALOG = "page2"//触屏支付退出
    val PAGE_UN_PAY_DIALOG = "page3"//未支付退出弹窗
    val PAGE_SINGLE = "page4"//一次性定制
    val PAGE_DISCOUNT = "page5"//打折弹窗

    /**
     * 原价大于0时需要原价占位
     */
    fun isNeedOriginalPricePlaceholder(sku: Sku?) = ((sku?.price ?: 0) > 0)


    /**
     * 清除本地用户信息
     */
    fun clearLocalUserInfo() {
        // Clears every key in the shared prefs, not only user fields; apply writes in the
        // background without reporting failure.
        AppUtils.getSharedHolder().prefs.edit().clear().apply()
    }

    /**
     * 清除测试用VIP
     */
    fun clearTestVip(onClear: () -> Unit) {
        // Runs on the main dispatcher with sequential steps, so prefs are wiped only after
        // PaySdk.clearVip returns and the user is re-queried before onClear; an exception goes to
        // CallbackExceptionHandler and skips the remaining steps, including onClear.
        AppScope.scope.launch(CallbackExceptionHandler(null) + Dispatchers.Main) {
            PaySdk.clearVip()
            clearLocalUserInfo()
            UserManager.queryUser()
            onClear()
        }
    }

    /**
     * 通知支付SDK登录成功
     */
    fun onLoginSuccess() {
        PaySdk.onLoginSuccess()
    }

    /**
     * 预加载商品
     */
    suspend fun perLoadProduct(
        page: String,
        payChanelList: List<Int> = listOf(1)
    ): List<Sku> {
        // Third-party SKUs are requested only if the list holds 5 or 7 and the device supports
        // that platform; with the default listOf(1) this is false.
        val isAutoQueryThirdSku = isNeedQueryThirdSku(payChanelList)
        AppLog2.log(TAG, "预加载的 Page = $page , isAutoQueryThirdSku = $isAutoQueryThirdSku")
        val list = PaySdk.querySkus(page, isAutoQueryThirdSku)
        // The fetched list is cached in SkuDataHolder under the page key before being returned.
        SkuDataHolder.saveLocalDataList(page, list)
        return list
    }

    /**
     * 并发查询各支付渠道的订阅信息（默认渠道 1、0、5、7），返回首个自动续订状态为1的订阅
     */
    suspend fun querySubscribeInfo(payChannelList: List<Int> = listOf(1, 0, 5, 7)): SubscribeInfo? =
        coroutineScope {
            // Each channel runs in its own async child and a failing query becomes null rather
            // than failing the scope; results keep list order, so with the defaults a renewing
            // channel-1 subscription is picked before a renewing channel-5 one, and null is
            // returned when none has renewalStatus 1.
            val deferredList = payChannelList.map { channel ->
                async {
                    runCatching { PaySdk.querySubscribeInfo(channel) }.getOrNull()
                }
            }
            (runCatching { deferredList.awaitAll() }.getOrNull() ?: emptyList())
                .filterNotNull().find { it.renewalStatus == 1 }
        }

    /**
     * Channel 5 is the same value isNeedQueryThirdSku treats as Huawei.
     */
    fun isHuaWeiSku(payChancel: Int): Boolean {
        return payChancel == 5
    }

    fun isHonorSku(payChancel: Int): Boolean {
        return payChancel == 7
    }

    /**
     * 倒计时的文案
     */
    fun getTimerTag(sku: Sku?, pageType: String, callback: Proc<String>? = null) {
        // A null sku makes getOriginalPrice return early, so the callback then never fires rather
        // than receiving an empty string.
        getOriginalPrice(sku) { price ->
            callback ?: return@getOriginalPrice
            callback(SkuDataHolder.getTimerTag(sku, pageType, price) ?: "")
        }
    }

    /**
     * 获取折扣的文案
     */
    fun getSkuTag(sku: Sku?, callback: Proc<String>? = null) {
        getOriginalPrice(sku) { orPrice ->
            callback ?: return@getOriginalPrice
            // VIP SKUs get the fixed label regardless of price; others are looked up by goodsId
            // with the formatted original price, defaulting to an empty string.
            callback(if (sku?.isVipSku() == true) "VIP专享" else SkuDataHolder.getSkuTag(sku?.goodsId, orPrice) ?: "")
        }
    }

    /**
     * 获取原价
     */
    fun getOriginalPrice(sku: Sku?, callback: Proc<String>? = null) {
        sku ?: return
        callback ?: return
        // sku.price is treated as cents, passed to centsToYuan as a string and prefixed with the
        // yuan sign, unlike getShowPrice and getAutoSubPrice, which add no symbol.
        val price = sku.price.toString()
        callback("¥${AppUtils.centsToYuan(price)}")
    }

    /**
     * 获取展示价
     */
    fun getShowPrice(sku: Sku?, callback: Proc<String>? = null) {
        sku ?: return
        callback ?: return
        val price = sku.showPrice.toString()
        callback(AppUtils.centsToYuan(price))
    }

    /**
     * 自动续订后的价格
     */
    fun getAutoSubPrice(sku: Sku?, callback: Proc<String>? = null) {
        sku ?: return
        callback ?: return
        val price = sku.subscribePrice.toString()
        callback(AppUtils.centsToYuan(price))
    }

    /**
     * 判断是否为永久 VIP 商品
     * @param sku 订阅商品
     * @return 是否为永久 VIP 商品
     */
    fun isForeverVipSku(sku: Sku?): Boolean {
        // A null sku or null customBusinessType falls back to 0, so the result is false.
        return (sku?.customBusinessType ?: 0) == 4
    }

    /**
     * 是否支持华为支付
     * @return 是否支持华为支付
     */
    fun isSupportHuaweiPay(): Boolean {
        return PayUtils.isSupportHuaweiPay()
    }

    /**
     * 是否支持荣耀支付
     * @return 是否支持荣耀支付
     */
    fun isSupportHonorPay(): Boolean {
        return PayUtils.isSupportHonorPay()
    }

    /**
     * 判断页面/商品是否需要预先查询第三方渠道
     * @param supportPayChanelList 当前页面/商品使用的渠道
     * @return 是否包含任一第三方渠道
     */
    fun isNeedQueryThirdSku(supportPayChanelList: List<Int>): Boolean {
        // A channel counts only when the device also supports it, so listOf(5) on a device without
        // Huawei support gives false.
        return (supportPayChanelList.contains(5) && isSupportHuaweiPay()) || (supportPayChanelList.contains(
            7
        ) && isSupportHonorPay())
    }

    /**
     * 拉起华为登录
     * @param activity 上下文对象
     * @param listener 登录回调
     */
    fun loginHuaWei(activity: Activity, listener: LoginListener?) {
        // On an unsupported device this returns without starting login, so the listener is never
        // called.
        if (isSupportHuaweiPay()) {
            PaySdk.loginHuawei(activity, listener)
        }
    }

    /**
     * 拉起荣耀登录
     * @param activity 上下文对象
     * @param listener 登录回调
     */
    fun loginHonor(activity: Activity, listener: LoginListener?) {
        if (isSupportHonorPay()) {
            PaySdk.loginHonor(activity, listener)
        }
    }

    /**
     * 强制拉起华为登录，不判断当前环境是否支持华为
     * @param activity 上下文对象
     * @param listener 登录回调
     */
    fun forceLoginHuaWeiWithoutCheckEnv(activity: Activity, listener: LoginListener?) {
        PaySdk.loginHuawei(activity, listener)
    }

    /**
     * 强制拉起荣耀登录，不判断当前环境是否支持荣耀
     * @param activity 上下文对象
     * @param listener 登录回调
     */
    fun forceLoginHonorWithoutCheckEnv(activity: Activity, listener: LoginListener?) {
        PaySdk.loginHonor(activity, listener)
    }

    /**
     * 跳转华为订阅管理页
     *
     * @param activity Activity上下文
     * @param productId （可选）商品ID
     */
    fun openHuaWeiSubscriptionPage(activity: Activity, productId: String?) {
        if (isSupportHuaweiPay()) {
            PaySdk.openHuaweiSubscriptionPage(activity, productId)
        }
    }

    /**
     * 清除本地数据
     */
    fun clearAllLocalData() {
        SkuDataHolder.clearAll()
    }
    /**
     * @param page 页面id
     */
    fun clearLocalDataByPage(page: String) {
        SkuDataHolder.clear(page)
    }

    /**
     * 不支持华为支付时返回 listOf("")
     */
    suspend fun queryHuaweiOwnedPurchases(skuType: Int) = if (isSupportHuaweiPay())
        /**
         * The fallback is a one-element list holding an empty string, so it is never empty and
         * callers cannot use isEmpty to detect the unsupported case.
         */
        PaySdk.queryHuaweiOwnedPurchases(skuType)
    else listOf("")


    /**
     * 不支持荣耀支付时返回 listOf("")
     */
    suspend fun queryHonorOwnedPurchases(skuType: Int) = if (isSupportHonorPay())
        PaySdk.queryHonorOwnedPurchases(skuType)
    else listOf("")

    /**
     * 支持华为支付时检查HMS Core是否满足支付要求
     */
    fun checkHuaWeiAppUpdate(activity: Activity) {
        // Does nothing when Huawei pay is unsupported.
        if (isSupportHuaweiPay()) PaySdk.checkHMSCore(activity)
    }
}
