/*
 * Holds the host app's pay configuration and UI callbacks in one singleton and adds SKU, price and
 * VIP helpers on top of the pay SDK. init must run first, because it fills the callback fields,
 * gives UserCache its Application and starts SubInitManager. The extension functions format prices
 * and period labels, filter SDK SKUs by channel and business type, and decide VIP status.
 * refreshUser writes the latest user into UserCache, and isVip reads it back from there, so
 * calling refreshUser makes isVip reflect the server state.
 */
package pay

import android.app.Activity
import android.app.Application
import app.applog.DeviceIdentifier
import com.base.subscribe.InitListener
import com.base.subscribe.SubConfig
import com.base.subscribe.SubInitManager
import android.content.Context
import android.content.Intent
import app.store.UserCache
import com.base.subscribe.UserManager
import com.common.pay.AppPayConfig
import com.common.pay.R
import com.common.pay.ui.SubMultiProductsActivity
import com.tools.pay.PaySdk
import com.tools.pay.PushConfig
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User

// =====================================================================
// 公共单例
// =====================================================================
object PayHelper {

    /**
     * Stays null until init stores the host configuration.
     */
    var payConfig: AppPayConfig? = null
    val userRepo = UserCache
    var payCallback: ((type: String, amount: String, skuType: String, vipLevel: Int) -> Unit)? = null
    var onVipSuccess: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    /**
     * init never assigns onCancel or onRefresh, so they stay null unless set directly.
     */
    var onRefresh: (() -> Unit)? = null
    var onBuyClick: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var onPayActivityStart: ((Activity) -> Unit)? = null
    var onUserAgreementClick: (() -> Unit)? = null
    var onPrivacyPolicyClick: (() -> Unit)? = null

    /** Keeps the host app's pay settings and callbacks, then starts the subscribe library (report and pay SDKs). */
    fun init(
        app: Application,
        payConfig: AppPayConfig,
        reportCallback: (String, String, String, Int) -> Unit,
        agreementClick: () -> Unit,
        privacyClick: () -> Unit,
        openMainCallback: () -> Unit,
        onBuyClick: () -> Unit,
        vipServiceClick: () -> Unit,
        onPayActivityStart: (Activity) -> Unit,
        initListener: InitListener,
        privacyProvider: DeviceIdentifier? = null
    ) {
        this.payConfig = payConfig
        payCallback = reportCallback
        onUserAgreementClick = agreementClick
        onPrivacyPolicyClick = privacyClick
        onVipSuccess = openMainCallback
        this.onBuyClick = onBuyClick
        // The vipServiceClick argument is what ends up in onDismiss.
        onDismiss = vipServiceClick
        this.onPayActivityStart = onPayActivityStart
        // userRepo is this same UserCache, so it gets its Application before the subscribe library
        // is initialised.
        UserCache.app = app
        // Each init call builds a new MessagePushHandler for the push config.
        val subConfig = SubConfig(
            versionCode = payConfig.versionCode,
            baseTk = payConfig.token,
            pushConfig = PushConfig(payConfig.umengAppKey, payConfig.umengPushSecret, MessagePushHandler()),
            themeRes = R.style.CustomSubStyle
        )
        SubInitManager.init(app, subConfig, initListener, privacyProvider)
    }

    /** 默认团队 SKU 列表（最多 6 人） */
    val defaultTeamSkus: List<Sku> get() = listOf(
        Sku(
            id = "team_def",
            os = 1,
            skuType = 1,
            payChannel = -1,
            showPrice = 39800,
            pricePerConf = 39800,
            subscribePrice = 39800,
            subscribePeriodCount = 0,
            notAutoRenewed = 0,
            extraInfo = "{\"maxMembers\":6}",
            customBusinessType = 122  // 年付团队超级会员
        )
    )
}

// =====================================================================
// 扩展函数
// =====================================================================

/**
 * SKU 是否是订阅类型的 SKU
 */
fun Sku.isSubscription(): Boolean = skuType == 2


/** 根据 customBusinessType 返回订阅周期文案 */
fun Sku.getSubTypeLabel(context: Context,short:Boolean = false): String {
    // Codes pair up: 120 and 5, 121 and 2, 122 and 0, and 123 and 4 each share a label. Only 123
    // and 4 honour short. Code 1 fills its label with "3", code 3 has its own label, and any other
    // code yields "".
    return when (customBusinessType) {
        120 -> context.getString(R.string.hqsyxj_pay_v_s_u_w)
        121 -> context.getString(R.string.hqsyxj_pay_v_s_u_m)
        122 -> context.getString(R.string.hqsyxj_pay_v_s_u_y)
        123 -> context.getString(if (short) R.string.hqsyxj_pay_v_s_u_f_s else R.string.hqsyxj_pay_v_s_u_f)
        1 -> context.getString(R.string.hqsyxj_pay_v_s_u_m_h,"3")
        4 -> context.getString(if (short) R.string.hqsyxj_pay_v_s_u_f_s else R.string.hqsyxj_pay_v_s_u_f)
        0 -> context.getString(R.string.hqsyxj_pay_v_s_u_y)
        5 -> context.getString(R.string.hqsyxj_pay_v_s_u_w)
        2 -> context.getString(R.string.hqsyxj_pay_v_s_u_m)
        3 -> context.getString(R.string.hqsyxj_pay_v_s_u_d)
        else -> ""
    }
}

/** 格式化 showPrice 为元（整元不带小数，否则保留 1 或 2 位小数，如 ¥198、¥330.5） */
fun Sku.formatShowPrice(): String {
    // Prices are in cents. For 19800 the remainder by 100 is 0, giving "¥198". For 33050 the
    // remainder by 10 is 0, giving "¥330.5". For 33055 the result is "¥330.55".
    return if (showPrice % 100 == 0L) {
        "¥${showPrice / 100}"
    } else if (showPrice % 10 == 0L) {
        "¥${String.format("%.1f", showPrice / 100f)}"
    } else {
        "¥${String.format("%.2f", showPrice / 100f)}"
    }
}

/** 格式化 subscribePrice 为元（整元不带小数，否则保留 1 或 2 位小数，如 ¥198、¥330.5） */
fun Sku.formatSubscribePrice(): String {
    // Same rules as formatShowPrice, applied to subscribePrice.
    return if (subscribePrice % 100 == 0L) {
        "¥${subscribePrice / 100}"
    } else if (subscribePrice % 10 == 0L) {
        "¥${String.format("%.1f", subscribePrice / 100f)}"
    } else {
        "¥${String.format("%.2f", subscribePrice / 100f)}"
    }
}

/**
 * Both strings are built first. Only a skuType of 2 uses the "price/period" form, e.g.
 * subscribePrice 19800 with type 122 becomes "¥198/" plus the 122 label. An unknown type leaves
 * "¥198/".
 */
fun Sku.formatPriceDesc(context: Context): String {
    val expireTimestampAutoRenewed = formatSubscribePrice() + "/" + getSubTypeLabel(context)
    val oneTimePrice = formatShowPrice()
    return if  (skuType == 2) {
        context.getString(R.string.hqsyxj_pay_v_n_p, expireTimestampAutoRenewed)
    } else context.getString(R.string.hqsyxj_pay_v_o_p, oneTimePrice)
}


/** 订阅类 Sku 是否处于试用优惠价 */
fun Sku.isDiscounted(): Boolean =
    isSubscription() && onTrial == 1 && showPrice < subscribePrice

/**
 * 已是会员时执行 [function]，否则跳转到价格页面 [SubMultiProductsActivity]
 */
fun PayHelper.openProductsPage(context: Context,source:String,function: (() -> Unit)? = null){
    // For a VIP the page is not opened; only function runs, and nothing happens if it is null.
    val compareIsVip = isVip()
    if (compareIsVip){
        function?.invoke()
    }else{
        val intent = Intent(context, SubMultiProductsActivity::class.java).apply {
            putExtra("extra_source", source)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

fun PayHelper.isVip(): Boolean {
    // A cached user always wins over PaySdk.isVip. An expired expiry timestamp gives false even
    // when user.isVip() is true. PaySdk.isVip is consulted only when no user is cached.
    val user = userRepo.loadUser()
    return if (user != null) {
        user.isVip() && (user.vipExpireTimeTimestamp - System.currentTimeMillis()) > 0
    } else {
        PaySdk.isVip
    }
}

/**
 * 查询 SKU 并按支付渠道和业务类型过滤
 */
suspend fun PayHelper.querySkusByChannel(payChannelPreferForVideoPlayerCompliance: Int): List<Sku>?{
    // A null result from querySkus makes this function return null rather than an empty list.
    val allSkus =  PaySdk.querySkus()
    // 根据渠道参数过滤价格方案
    return allSkus?.filter { sku: Sku ->

        val matchesChannel = when (payChannelPreferForVideoPlayerCompliance) {
            // Channel preference 0 keeps only payChannel 0, -1 accepts 0 or 1, and any other value
            // keeps only payChannel 1.
            0 -> sku.payChannel == 0
            // -1：payChannel 为 0 或 1 均可
            -1 -> sku.payChannel == 0 || sku.payChannel == 1
            else -> sku.payChannel == 1
        }

        // Only business types 120 to 123 survive. A SKU with payChannel -1 never passes the
        // channel check.
        val matchesBusinessType =  (sku.customBusinessType in 120..123)
            matchesChannel && matchesBusinessType
    }
}

/**
 * 刷新用户缓存
 */
suspend fun PayHelper.refreshUser(): User? {
    // A user returned by the SDK is saved to the cache before being used. A null result leaves the
    // cache untouched.
    val newUser = PaySdk.queryUser()
    if (newUser != null) {
        PayHelper.userRepo.saveUser(newUser)
    }
    val result = newUser
    var currentData : User? = null
    // Falls back to the cached user when the query returns null. If both are null, the result is
    // null.
    if (result != null) {
        currentData = result
    } else {
        // 获取缓存
        val cache = PayHelper.userRepo.loadUser()
        if (cache != null) {
            currentData = cache
        } else {
            currentData = null
        }
    }
    val userUpdatedData = currentData
    // The user manager is updated even when the result is null.
    UserManager.updateUserInfo(userUpdatedData)
    return userUpdatedData
}
