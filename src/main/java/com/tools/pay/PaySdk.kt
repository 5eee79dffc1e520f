/*
 * Acts as the single public facade of the payment SDK. init keeps the application context and
 * config, reflectively finds platform objects declared in the manifest meta-data, registers them
 * by pay channel, then starts internal setup and optional push. login and pay look up the
 * registered platform for a channel and report an error when none is found. pay shows a loading
 * UI, passes a PayRequest to the platform, and wraps the caller's callbacks so that success marks
 * the cached user as VIP and failure turns error codes into messages. Most query and account
 * methods forward to Request or PaySdkInternal, replacing null results with default objects. init
 * or initContext must run first, because context is lateinit.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.CommonPayReq
import com.tools.pay.entity.FunctionalPlan
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.entity.PayOrderStatus
import com.tools.pay.entity.PkgConfig
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.entity.SubscribeStatus
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import com.tools.pay.utils.Logger
import com.tools.pay.utils.PayUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * sdk 入口
 */
@SuppressLint("StaticFieldLeak")
object PaySdk {

    /**
     * This is the same MutableStateFlow instance as PaySdkInternal.userState, so a write here,
     * such as the VIP update in PayCallbackWrapper.onSuccess, reaches internal code and every
     * collector.
     */
    val userFlow: MutableStateFlow<User?> = PaySdkInternal.userState

    /**
     * Sets only the context, with no config and no platform registration. That is enough for
     * methods that only read context, such as string lookups.
     */
    fun initContext(context: Context) {
        PaySdk.context = context.applicationContext
    }

    /**
     * 初始化
     */
    fun init(context: Context, payConfig: PayConfig, initListener: InitListener? = null) {
        // Keeps the application context rather than the caller's, so this static field never holds
        // an Activity.
        PaySdk.context = context.applicationContext

        Logger.enable = payConfig.logEnable
        PaySdk._payConfig = payConfig

        // Scans the application meta-data. Any entry whose value equals "PAY_PLATFORM" has its key
        // treated as a class name, and that class's static INSTANCE field is read. If the instance
        // is an IPlatform, it is initialized and stored under its payChannel, and a later entry
        // with the same channel replaces an earlier one. Each entry's failure is caught
        // separately, so other entries still register. The outer catch covers a failed package
        // lookup.
        try {
            context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            ).metaData?.let { metaData ->
                metaData.keySet().forEach { key ->
                    if ("PAY_PLATFORM" == metaData.get(key)) {
                        runCatching {
                            (Class.forName(key).getField("INSTANCE").get(null) as? IPlatform)?.let {
                                // The platform is initialized with the context as passed in, not
                                // the application context kept above.
                                it.init(context)
                                PlatformRegistry.platforms.put(it.payChannel, it)
                            }
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("register platforms ${PlatformRegistry.platforms}")

        // Internal setup, and with it initListener, runs only when SdkChecker reports the SDK as
        // available. Otherwise the listener is not called from here.
        if (SdkChecker.isAvailable(context)) {
            PaySdkInternal.init(initListener)
        }
        // Push setup depends only on pushConfig being non-null and runs whatever SdkChecker
        // returned.
        payConfig.pushConfig?.run {
            PayPush.init(
                context = context,
                appKey = appKey,
                messageSecret = messageSecret,
                pushMessageHandler = pushMessageHandler
            )
        }
    }

    /**
     * 登录
     *
     */
    fun login(request: LoginRequest, payChannel: Int, listener: LoginListener?) {
        // run returns from login after delegating, so the error path below is reached only when no
        // platform is registered for payChannel.
        PlatformRegistry.platforms[payChannel]?.run {
            login(request, listener)
            return
        }
        Logger.d("not support login, payChannel=$payChannel")
        // Reads context, so calling login before init or initContext throws from the lateinit
        // property.
        listener?.onError(
            errCode = PAY_RESULT_PARAM_ERROR,
            action = "",
            msg = context.getString(R.string.pay_sdk_not_support_login)
        )
    }

    /**
     * 微信登录
     *
     * @param wxAppId 微信appId
     */
    fun loginWeChat(wxAppId: String, listener: LoginListener?) {
        // The app id travels in LoginRequest.data, and no activity is supplied.
        login(LoginRequest(data = wxAppId), PAY_CHANNEL_WX, listener)
    }

    /**
     * 支付宝登录
     *
     */
    fun loginAlipay(activity: Activity, listener: LoginListener?) {
        // Only the activity is set here, so this channel's login gets its UI host from the request
        // instead of a data string.
        login(LoginRequest(activity = activity), PAY_CHANNEL_ALI, listener)
    }

    /**
     * 退出登录
     */
    suspend fun logout() = PaySdkInternal.checkLogin()

    /**
     * 登录成功后更新本地登录状态
     */
    fun onLoginSuccess() {
        // Only sets the stored flag. isLogin still prefers the cached user from userFlow whenever
        // one exists.
        PayPreferences.isLogin = true
    }

    /**
     * 是否vip
     */
    val isVip: Boolean get() = userFlow.value?.isVip ?: PayPreferences.isVip

    /**
     * 获取用户id
     */
    fun getUserId(): String? = userFlow.value?.id ?: PayPreferences.userId

    /**
     * 获取设备token
     */
    fun getDeviceToken(): String = PaySdkInternal.getToken()

    /**
     * Falls back to the device token only when neither the cached user nor preferences hold a user
     * id.
     */
    fun getPaymentUserId() = getUserId() ?: getDeviceToken()

    /**
     * 是否登录
     */
    fun isLogin() = userFlow.value?.let { !it.paymentThirdPlatformUserId.isNullOrBlank() }
        ?: PayPreferences.isLogin

    /**
     * 是否订阅
     */
    suspend fun isOnSubscribe(): Boolean = querySubscribeStatus()?.any { it.isSign } == true

    /**
     * 查询用户
     */
    suspend fun queryUser(): User? = PaySdkInternal.queryUser()

    /**
     * 查询是否订阅
     */
    suspend fun querySubscribeStatus(): List<SubscribeStatus>? = Request.queryWhetherSubscribe(
        listOf(
            mapOf("pkg" to context.packageName, "token" to getDeviceToken())
        )
    )

    /**
     * 查询单个套餐
     *
     * @param skuId sku商品id
     * @param customData 自定义扩展参数
     * @param userName 用户名称
     */
    suspend fun createSkuPayOrder(
        skuId: String?,
        customData: Map<String, Any>? = null,
        userName: String? = null
    ): CommonPayReq = Request.createSkuPayOrder(skuId, customData, userName) ?: CommonPayReq()

    /**
     * 存储自定义数据，用于支付回调
     */
    fun setCustomData(productId: String?, customData: Map<String, Any>?) =
        PayPreferences.setCustomData(productId, customData)

    /**
     * 获取自定义数据
     */
    fun getCustomData(productId: String?): Map<String, Any>? = GsonProvider.gson.fromJson<Map<String, Any>>(
        PayPreferences.sharedPreferences.getString("k_custom_$productId", ""),
        object : TypeToken<Map<String, Any>>() {}.type
    )

    /**
     * 设置业务用户id
     */
    fun setBusinessUserId(id: String?) {
        // Both stores receive the same value, including null. The interceptor gets it for later
        // requests, and preferences keep it across restarts.
        HeaderInterceptor.businessUserId = id
        PayPreferences.businessUserId = id
    }

    /**
     * 查询订单状态
     */
    suspend fun queryPayOrderStatus(payOrderId: String?): PayOrderStatus =
        Request.queryOrderStatus(payOrderId) ?: PayOrderStatus()

    /**
     * 支付
     *
     * @param activity 用于弹出Toast、弹窗等UI操作，如果要求不弹窗等操作，可以传空
     * @param sku 商品
     * @param customData 自定义扩展参数
     * @param userName 用户身份
     * @param paySuccess 支付成功回调
     * @param payFail 支付失败回调
     */
    fun pay(
        activity: Activity?,
        sku: Sku,
        customData: Map<String, Any>? = null,
        userName: String? = null,
        paySuccess: ((Sku) -> Unit)? = null,
        payFail: ((Sku, Int, String) -> Unit)? = null
    ) {
        Logger.d("pay $sku")
        // For an unregistered channel, failure is reported with PAY_RESULT_OTHER_ERROR and the
        // method returns before any loading UI is shown.
        val platform = PlatformRegistry.platforms[sku.payChannel] ?: run {
            Logger.d("not support pay channel ${sku.payChannel}")
            onPayFailed(
                activity,
                sku,
                PAY_RESULT_OTHER_ERROR,
                context.getString(R.string.pay_sdk_not_support),
                payFail
            )
            return
        }
        // Loading is shown before handing off to the platform. PayCallbackWrapper hides it on both
        // the success and the failure path.
        showLoading(activity)
        platform.pay(
            PayRequest(
                activity = activity, sku = sku, customData = customData, userName = userName
            ), PayCallbackWrapper(
                activity = activity,
                paySuccess = paySuccess,
                sku = sku,
                payFail = payFail
            )
        )
    }

    /**
     * 打开订阅信息页面，展示当前包支持的支付渠道
     */
    fun openSubscribeInfoPage(activity: Activity) {
        // Channels the device supports come first, and ALI then WX are always appended. For
        // example, when only isSupportHonorPay is true, the array is [7, 1, 0].
        val channels = mutableListOf<Int>().apply {
            if (PayUtils.isSupportHuaweiPay) {
                add(PAY_CHANNEL_HUAWEI)
            }
            if (PayUtils.isSupportHonorPay) {
                add(PAY_CHANNEL_HONOR)
            }
            if (PayUtils.isSupportXiaomiPay) {
                add(PAY_CHANNEL_XIAOMI)
            }
            add(PAY_CHANNEL_ALI)
            add(PAY_CHANNEL_WX)
        }
        openSubscribeInfoPage(activity, channels.toIntArray())
    }

    /**
     * 打开订阅信息页面，用于查看用户、订阅信息
     */
    fun openSubscribeInfoPage(context: Context, payChannels: IntArray = intArrayOf(PAY_CHANNEL_ALI)) {
        context.startActivity(Intent(context, SubInfoActivity::class.java).apply {
            putExtra("channels", payChannels)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        })
    }

    /**
     * 打开订阅记录页面
     */
    fun openSubscribeRecordPage(context: Context) {
        SubRecordActivity.start(context)
    }

    /**
     * 打开支付宝设置页面
     */
    fun openAlipaySettingPage() {
        // runCatching swallows any failure, for example when no installed app handles the URI, so
        // the call then does nothing.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("alipays://platformapi/startapp?appId=20000024")
            // The start uses the stored application context, which is not an Activity, so the
            // new-task flag is required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * 获取支付渠道对应app的中文名称
     */
    fun getPayChannelAppName(payChannel: Int): String = when (payChannel) {
        // Channels not listed, including PAY_CHANNEL_MOBILE and PAY_CHANNEL_NONE, fall to else and
        // yield an empty string.
        PAY_CHANNEL_WX -> context.getString(R.string.pay_sdk_wx_app)
        PAY_CHANNEL_ALI -> context.getString(R.string.pay_sdk_alipay_app)
        PAY_CHANNEL_HUAWEI -> context.getString(R.string.pay_sdk_huawei_pay)
        PAY_CHANNEL_XIAOMI -> context.getString(R.string.pay_sdk_xiaomi_pay)
        PAY_CHANNEL_HONOR -> context.getString(R.string.pay_sdk_honor_pay)
        PAY_CHANNEL_EASY_PAY -> context.getString(R.string.pay_sdk_easy_pay)
        PAY_CHANNEL_DOU_GONG_PAY -> context.getString(R.string.pay_sdk_dou_gong_pay)
        else -> ""
    }

    /**
     * 查询sku
     *
     * @param page 页面路径的key
     * @param autoQueryThirdSku 是否自动查询三方渠道的商品
     */
    suspend fun querySkus(
        page: String? = null,
        autoQueryThirdSku: Boolean = false
    ): List<Sku> = PaySdkInternal.querySkus(page, autoQueryThirdSku) ?: emptyList()

    /**
     * 微信授权
     *
     * @param wxAppId 微信开平绑定的appId
     */
    fun getWeChatAuthCode(wxAppId: String, listener: AuthCodeListener?) {
        // The listener replaces whatever LoginStateManager held before and is set before
        // sendWeChatAuth is called.
        LoginStateManager.run {
            loginListener = listener
            sendWeChatAuth(wxAppId)
        }
    }

    /**
     * 支付宝授权获取code
     *
     * @param activity 用于支付宝授权
     */
    fun getAlipayAuthCode(activity: Activity, listener: AuthCodeListener?) {
        // Calls AliPayPlatform directly instead of looking it up in PlatformRegistry.platforms.
        AliPayPlatform.requestAuthCode(LoginRequest(activity = activity), listener)
    }

    /**
     * 增加vip天数
     * @return 添加结果
     */
    suspend fun addVipDay(name: String?, pwd: String?): Boolean {
        // Returns the Request result unchanged, with no null fallback, unlike most query methods
        // here.
        return Request.vipAudit(name, pwd)
    }

    /**
     * 清除vip
     */
    suspend fun clearVip(): Boolean =
        Request.clearVipTime()?.message?.isSuccess == true

    /**
     * 取消订阅
     *
     */
    suspend fun cancelSubscribe(payChannel: Int = PAY_CHANNEL_ALI): BaseResponse<Boolean> =
        Request.cancelSubscribe(payChannel)

    /**
     * 取消订阅
     *
     * @param subId 签约id（可由订阅记录接口获取）
     */
    suspend fun cancelSubscribeBySubId(subId: Long): BaseResponse<Boolean> =
        Request.cancelSubscribeBySubId(subId)

    /**
     * 查询订阅信息
     */
    suspend fun querySubscribeInfo(payChannel: Int? = null): SubscribeInfo =
        Request.fetchSubscribeInfo(payChannel) ?: SubscribeInfo()

    /**
     * 查询产品配置
     */
    suspend fun queryPkgConfig(): PkgConfig? = Request.queryPkgConfig()

    /**
     * 查询功能套餐
     */
    @Deprecated("use queryFunctionalPlanGroup instead")
    suspend fun queryFunctionalPlan(): FunctionalPlan? =
        Request.queryFunctionalModulePlan()

    /**
     * 查询功能套餐
     */
    suspend fun queryFunctionalPlanGroup(): FunctionalPlanGroup = Request.queryFunctionalPlanGroup()

    /**
     * 查询订阅记录
     */
    suspend fun querySubscribeRecord(): List<SubscribeRecord> = Request.querySubscribeRecord()

    /**
     * 退款
     *
     * @param payOrderId 支付订单ID（支付返回、查询订阅接口返回）
     * @param channel 渠道
     * @param refundOptions 退款选项  1：仅取消自动续费，2：仅退款，3：取消自动续费并退款
     */
    suspend fun refund(payOrderId: String?, channel: Int, refundOptions: Int = 3): BaseResponse<Any?> =
        Request.refund(payOrderId, channel, refundOptions)

    /**
     * 清空本地存储的所有数据
     */
    fun clearAll() {
        // commit writes synchronously and removes every entry in PayPreferences.sharedPreferences.
        // In-memory state such as userFlow and HeaderInterceptor.businessUserId is left as it is.
        PayPreferences.sharedPreferences.edit().clear().commit()
    }

    /**
     * 注销用户
     */
    suspend fun unregister(): Boolean = PaySdkInternal.cancelAccount()

    /**
     * 检测相应支付渠道的app是否已安装，现在只检测微信、支付宝、华为、荣耀
     */
    fun isAppInstalled(payChannel: Int): Boolean {
        // Only four channels map to a package name. Any other channel maps to an empty string and
        // returns false below without a lookup.
        val pkg = when (payChannel) {
            PAY_CHANNEL_WX -> "com.tencent.mm"
            PAY_CHANNEL_ALI -> "com.eg.android.AlipayGphone"
            PAY_CHANNEL_HUAWEI -> "com.huawei.hwid"
            PAY_CHANNEL_HONOR -> "com.hihonor.id"
            else -> ""
        }
        if (pkg.isEmpty()) return false
        return AppInfoCache.isPackageInstalled(context, pkg)
    }

    internal fun showLoading(activity: Activity?) {
        activity ?: return
        // A configured uiBridge.showLoading fully replaces the built-in dialog. The dialog is then
        // never created.
        if (_payConfig?.uiBridge?.showLoading != null) {
            _payConfig?.uiBridge?.showLoading?.invoke(activity)
            return
        }
        // The dialog is built once, with the first activity passed in, and reused until
        // hideLoading clears it. A second showLoading from another activity before hiding reuses
        // the earlier dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        loadingDialog?.show()
    }

    internal fun hideLoading(activity: Activity?) {
        activity ?: return
        // The bridge path returns early, so the built-in dialog is left alone whenever a bridge
        // hideLoading is set.
        if (_payConfig?.uiBridge?.hideLoading != null) {
            _payConfig?.uiBridge?.hideLoading?.invoke(activity)
            return
        }
        // Clearing the field makes the next showLoading build a fresh dialog bound to the activity
        // passed then.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * One dialog is shared by every pay call, which is why show and hide must pair up on the same
     * path.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Adapts the platform's PayCallback to the caller's lambdas. It holds the activity and sku so
     * both outcomes can hide loading and pass the sku back.
     */
    private class PayCallbackWrapper(
        private val activity: Activity?,
        private val paySuccess: ((Sku) -> Unit)?,
        private val sku: Sku,
        private val payFail: ((Sku, Int, String) -> Unit)?
    ) : PayCallback {

        override fun onSuccess() {
            Reporter.onEvent("pay_suc")
            // Optimistically copies the cached user with vip = 1. When no user is cached, the
            // value stays null.
            userFlow.value = userFlow.value?.copy(vip = 1)
            hideLoading(activity)
            // MainScope starts a coroutine tied to no screen. It waits one second and then calls
            // queryUser, while paySuccess below runs right away, before that refresh.
            MainScope().launch {
                // 稍后刷新用户信息
                delay(1000)
                queryUser()
            }
            paySuccess?.invoke(sku)
        }

        override fun onFail(errCode: Int, errMsg: String?) {
            // A non-null errMsg from the platform always wins, and the code decides the text only
            // when it is null. For example, onFail(-10, null) for an sku with payChannel 0 gives
            // pay_sdk_failed_not_install formatted with that channel's app name.
            val msg = errMsg ?: when (errCode) {
                PAY_RESULT_USER_CANCEL -> context.getString(R.string.pay_sdk_failed_to_pay_user_cancel)
                PAY_RESULT_ORDER_ERROR -> context.getString(R.string.pay_sdk_failed_to_pay_no_order)
                PAY_RESULT_NOT_SIGN -> context.getString(R.string.pay_sdk_failed_to_sign)
                PAY_RESULT_NOT_INSTALL -> context.getString(
                    R.string.pay_sdk_failed_not_install, getPayChannelAppName(sku.payChannel)
                )

                else -> context.getString(R.string.pay_sdk_failed_to_pay)
            }
            onPayFailed(activity, sku, errCode, msg, payFail)
        }
    }

    /**
     * 支付失败通用处理
     */
    fun <T> onPayFailed(
        activity: Activity?,
        item: T,
        code: Int,
        message: String,
        callback: ((T, Int, String) -> Unit)? = null
    ) {
        Logger.d("pay onPayFailed $code $message")
        // Loading is hidden first, so the error dialog below is not stacked under the loading UI.
        hideLoading(activity)
        // A callback takes precedence. The dialog appears only when there is no callback and the
        // activity is non-null. With neither, the failure is only logged.
        when {
            callback != null -> callback.invoke(item, code, message)
            activity != null -> {
                AlertDialogBuilder(activity).withMessage(message)
                    .setPositiveButton(activity.getString(R.string.ok), null).show()
            }
        }
    }

    // region 页面

    /** 隐私协议 */
    const val PAGE_PRIVACY = "privacy"

    /** 用户协议 */
    const val PAGE_USER_AGREEMENT = "user_agreement"

    /**
     * Reading this before init or initContext throws UninitializedPropertyAccessException. The
     * setter is private, so only those two methods assign it.
     */
    lateinit var context: Context
        private set

    private var _payConfig: PayConfig? = null
    /**
     * Before init, every read returns a new default PayConfig, so changes made to that object are
     * not kept.
     */
    val payConfig: PayConfig get() = _payConfig ?: PayConfig()

    /** 微信支付 */
    const val PAY_CHANNEL_WX = 0

    /** 支付宝 */
    const val PAY_CHANNEL_ALI = 1

    /** 华为 */
    const val PAY_CHANNEL_HUAWEI = 5

    /**
     * 荣耀
     */
    const val PAY_CHANNEL_HONOR = 7

    /**
     * 小米
     */
    const val PAY_CHANNEL_XIAOMI = 8

    /**
     * 嗨付
     */
    const val PAY_CHANNEL_EASY_PAY = 10

    /**
     * 斗拱支付
     */
    const val PAY_CHANNEL_DOU_GONG_PAY = 12

    /**
     * Neither this channel nor PAY_CHANNEL_NONE has a case in getPayChannelAppName or
     * isAppInstalled, so those return an empty string and false for them.
     */
    const val PAY_CHANNEL_MOBILE = 14

    const val PAY_CHANNEL_NONE = -1

    // endregion

    // region 支付

    /** 其他错误 */
    const val PAY_RESULT_OTHER_ERROR = -1

    /** 成功 */
    const val PAY_RESULT_SUCCESS = 0

    /** 用户取消 */
    const val PAY_RESULT_USER_CANCEL = -2

    /** 订单查询失败 */
    const val PAY_RESULT_ORDER_ERROR = -3

    /** 签约失败 */
    const val PAY_RESULT_NOT_SIGN = -4

    /** 未安装对应的app */
    const val PAY_RESULT_NOT_INSTALL = -10

    /** 参数错误 */
    const val PAY_RESULT_PARAM_ERROR = -99

    /**
     * 支付的request code
     */
    const val REQUEST_CODE_PURCHASE = 61001

    /**
     * 登录的request code
     */
    const val REQUEST_CODE_LOGIN = 61002

    // endregion

    // region sku类型

    /**
     * 一次性
     */
    const val SKU_TYPE_DISPOSABLE = 1

    /**
     * 订阅
     */
    const val SKU_TYPE_SUBSCRIBE = 2

    /**
     * 消耗型
     */
    const val SKU_TYPE_CONSUME = 3

    // endregion

    // region 退款选项

    /**
     * 退款选项，1：仅取消自动续费
     */
    const val REFUND_OPTION_UNSUBSCRIBE_ONLY = 1

    /**
     * 退款选项，2：仅退款
     */
    const val REFUND_OPTION_REFUND_ONLY = 2

    /**
     * 退款选项，3：取消自动续费并退款
     */
    const val REFUND_OPTION_UNSUBSCRIBE_REFUND_BOTH = 3

    // endregion

    const val SIGN_TYPE_SIGN_ONLY = 0
    const val SIGN_TYPE_PAY = 1
}
