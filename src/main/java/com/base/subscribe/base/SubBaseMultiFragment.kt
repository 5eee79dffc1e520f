/*
 * Drives a multi-product purchase page. On view creation it reports exposure, binds the layout
 * views, builds the exit-retain dialog, loads products, and wires the close, pay and back actions.
 * fetchProduct fills mProducts from the local cache, the network or the subclass's default SKUs,
 * then builds the adapter and starts the close countdown; selecting a product refreshes the
 * renewal notice and pay-button texts. A pay click goes through clickPay, which may first show the
 * renewal protocol dialog, and then handlePay, which either pays through PaySdk or stores the
 * product and channel so continuePayAfterLogin can resume after login. Subclasses supply the
 * dialogs, adapter, channel, login and data callbacks through the abstract hooks.
 */
package com.base.subscribe.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.subscribe.ui2.BoldFontProvider
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.utils.MyCountDownTimer
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku

import app.applog.AnalyticsReporter
import app.applog.ExperimentUtil

import subscribe.ui.ThemeItemDecoration
import subscribe.ui.AppLog2
import subscribe.ui.ItemSpacingDecoration
import subscribe.ui.ThemeDrawableHolder
import subscribe.ui.ThemeDrawableHolder2
import subscribe.ui.AppUtils.dpToPxApp
import common.handleUI
import subscribe.ui.AppUtils.reportPaySuccess
import common.rxLaunch
import subscribe.ui.AppUtils.setOnSafeClick

import java.math.BigDecimal

/**
 * The layout must use the view ids looked up in onViewCreated; an id that is absent leaves its
 * field null, and the steps that use that view are skipped through safe calls.
 */
abstract class SubBaseMultiFragment : Fragment() {
    /**
     * Created only in initRecyclerView after a successful fetch; until then getCurSelectedProduct
     * returns null and the pay button does nothing.
     */
    var mSubAdapter: SubBaseProductAdapter? = null
    /**
     * Becomes true when the close countdown finishes, when closeDownTime is not positive, or when
     * fetching fails; until then handleExitTask ignores both the close icon and the back key.
     */
    private var mIsCanClose = false
    /**
     * Started in startCloseTimer and cancelled in onDestroy.
     */
    private var mCloseTimer: MyCountDownTimer? = null

    /**
     * 倒计时到这个时间，才能被关闭
     */
    var closeDownTime: Long = CLOSE_TIME
    /**
     * Only logged when the product request starts.
     */
    var mSource = ""

    /**
     * 展示顶部返回键
     */
    var mBackIcon: View? = null

    /**
     * 关闭倒计时
     */
    var mBackCountDown: View? = null
    var mRecyclerView: RecyclerView? = null
    var mRenewalNotice: TextView? = null
    var mPayButton: View? = null
    /**
     * Shows the product's btnTag text and is hidden when that tag is blank.
     */
    var mPayButtonScript: View? = null

    /**
     * 续费默认CheckBox
     */
    var mRenewalCheckBox: View? = null

    /**
     * 退出挽留弹窗
     */
    var mExitRetainDialog: SubBaseRetainDialog? = null

    /**
     * 续费协议弹窗
     */
    var mProtocolDialog: SubBaseProtocolDialog? = null
    /**
     * Holds the product of the latest subscription click made without renewal agreement; the
     * protocol dialog's confirm action pays for this product.
     */
    private var mProtocolProduct: ProductEntity? = null

    /**
     * 支付成功弹窗
     */
    var mPaySuccessDialog: SubBasePaySuccessDialog? = null

    /**
     * 缓存支付前信息
     */
    private var loginProductEntity: ProductEntity? = null
    /**
     * Captured together with loginProductEntity when payment must wait for login, so
     * continuePayAfterLogin reuses this channel instead of calling getPayChannel again.
     */
    private var loginChannel: Int = 0
    /**
     * Shared by the fetch result, the adapter and the layout choice, whose row or grid form
     * depends on its size; fetch results are appended to it, and only the countdown-removal
     * listener clears and refills it.
     */
    val mProducts = mutableListOf<ProductEntity>()

    companion object {
        // Log tag for every log line in this class.
        private val TAG = "SubBaseMultiFragment"

        /**
         * 倒计时3秒后才能关闭
         */
        private const val CLOSE_TIME = 3000L

        /**
         * 关闭倒计时间隔
         */
        private const val CLOSE_INTERVAL = 1000L

        /**
         * item大于3个的时候，启动水平滑动
         */
        private const val ITEM_SIZE_THRESHOLD = 3
    }

    /**
     * Called once, from onViewCreated; returning null makes an allowed exit finish the activity
     * directly.
     */
    abstract fun createExitRetainDialog(): SubBaseRetainDialog?
    abstract fun getPayChannel(): Int
    /**
     * Called only on the first successful payment; the dialog it returns is reused for later ones.
     */
    abstract fun createSubSuccessDialog(): SubBasePaySuccessDialog
    /**
     * Called once, on the first subscription click made without renewal agreement.
     */
    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog
    /**
     * Called when the user is not logged in; the stored product is paid only if
     * continuePayAfterLogin is called afterwards.
     */
    abstract fun onLogin()
    /**
     * Its supported channel list decides whether third-party SKUs are queried, and the config is
     * passed to every mergeSkuList call.
     */
    abstract fun payChanelConfig(): PayChanelConfig
    /**
     * Runs after the adapter is attached and before the close countdown starts.
     */
    abstract fun onFetchDataSuccess()
    /**
     * Runs after the close icon has already been made visible.
     */
    abstract fun onFetchDataFailed()
    /**
     * Runs after the renewal notice and pay-button texts have been updated for the newly selected
     * product.
     */
    abstract fun onProductSelectChanged(product: ProductEntity, position: Int)
    /**
     * Called once; the adapter is then configured with the removal and selection listeners before
     * it receives mProducts.
     */
    abstract fun createSubAdapter(): SubBaseProductAdapter

    /**
     * Called first in onViewCreated; the log line is always written, but the event is reported
     * only when the experiment check passes.
     */
    open fun onPageShowEvent() {
        AppLog2.v("XhReport", "event = pay_show")
        if (ExperimentUtil.isEnabled(AnalyticsReporter.appLogExperimentId, AnalyticsReporter.getCurrencyMode())) {
            AnalyticsReporter.report("pay_show", null, false)
        }
    }

    /**
     * 支付按钮点击事件上报
     */
    open fun onPayClickEvent(product: ProductEntity) {
        AppLog2.v("XhReport", "event = pay_click")
        // Same experiment gate as the page-show event; it runs before the renewal check, so the
        // click is reported even when the protocol dialog or login interrupts payment.
        if (ExperimentUtil.isEnabled(AnalyticsReporter.appLogExperimentId, AnalyticsReporter.getCurrencyMode())) {
            AnalyticsReporter.report("pay_click", null, false)
        }
    }

    /**
     * Returns the adapter's current selection, or null before the adapter exists.
     */
    fun getCurSelectedProduct(): ProductEntity? {
        if (mSubAdapter != null) {
            return mSubAdapter?.mSelectProduct
        }
        return null
    }


    /**
     * 设置自定义参数
     */
    open fun payCustomParam(): Map<String, Any>? {
        // The returned map is passed as customData to each PaySdk.pay call.
        return null
    }

    /**
     * 支付失败回调事件
     */
    open fun onPayFailedEvent(product: ProductEntity, channel: Int, code: Int, msg: String) = Unit

    /**
     * 支付失败回调
     */
    open fun onPayFailed(code: Int, msg: String) = Unit

    /**
     * 支付成功回调事件
     */
    open fun onPaySuccessEvent(product: ProductEntity, channel: Int) {
        // The channel is the one read from getPayChannel when payment started.
        reportPaySuccess(channel)
    }

    /**
     * 支付成功回调
     */
    open fun onPaySuccess(product: ProductEntity) {
        // The dialog is built on the first success only, so its consume, renewal and forever-VIP
        // flags come from that first product; later successes show the same dialog with those
        // flags.
        if (mPaySuccessDialog == null) {
            mPaySuccessDialog = createSubSuccessDialog()
            mPaySuccessDialog?.run {
                setConsumeProduct(product.isConsumeProduct())
                setRenewal(product.isSubProduct())
                setForeverVip(product.isForeverVip())
                // The default dismiss action, which finishes the activity, is set only when the
                // subclass has not provided one.
                if (dismissListener == null) {
                    dismissListener = {
                        activity?.finish()
                    }
                }
            }
        }
        // Shown on every success, including purchases made from the retain dialog.
        mPaySuccessDialog?.show(childFragmentManager, "SubSuccessDialog")
    }

    /**
     * 是否使用本地数据。默认false
     */
    open fun isUseLocalData(): Boolean {
        // When true and SkuDataHolder already has data for onBindPage, fetchProduct skips the
        // network request.
        return false
    }

    /**
     * 设置标价划线字体
     */
    open fun setDeleteLineText(sourceString: String): CharSequence {
        // Applied to the product's btnTag and to a non-blank btnText; by default the text is
        // returned unchanged.
        return sourceString
    }

    /**
     * 自定义续费文案
     * renewalPrice 续费金额
     * period 续费周期
     */
    open fun getRenewalNotice(renewalPrice: String, period: String): String {
        // renewalPrice arrives already divided by 100, so a subscribePrice of 1990 is passed as
        // "19.9".
        return getString(
            R.string.string_renewal_hint,
            renewalPrice,
            period
        )
    }

    /**
     * 是否移除具有倒计时的产品,默认移除
     */
    open fun isRemoveCountdownProduct(): Boolean {
        // Passed both to the adapter and to every mergeSkuList call, so the two follow the same
        // rule.
        return true
    }

    /**
     * 拿到默认的商品
     */
    open fun getDefaultProducts(): List<Sku> {
        // Used when the loaded list is null or empty and when the request throws; an empty result
        // sends both cases to the failure path.
        return mutableListOf()
    }

    /**
     * 绑定当前页面
     */
    open fun onBindPage(): String {
        // This page key is used for querying, caching and merging SKUs.
        return PaySdkManager.PAGE_MULTIPLE
    }

    /**
     * Called after a countdown product has been removed and mProducts and the layout have been
     * refreshed.
     */
    open fun onCountDownProductRemoved() = Unit


    /**
     * The product request is started before the click listeners are set, but the pay button only
     * acts once the adapter exists and has a selection.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 第一步，事件上报(曝光)
        onPageShowEvent()
        // 第二步，初始化View控件
        mBackIcon = view.findViewById(R.id.sub_back)
        mBackCountDown = view.findViewById(R.id.sub_back_countDown)
        mRecyclerView = view.findViewById(R.id.sub_recyclerView)
        mRenewalNotice = view.findViewById(R.id.sub_renewal_notice)
        mPayButton = view.findViewById(R.id.sub_bt_pay)
        mPayButtonScript = view.findViewById(R.id.sub_bt_pay_script)
        mRenewalCheckBox = view.findViewById(R.id.sub_renewal_check_box)
        // 初始化退出挽留弹窗
        if (mExitRetainDialog == null) {
            // The null check means a view recreated on the same fragment instance keeps the
            // existing dialog and its callbacks.
            mExitRetainDialog = createExitRetainDialog()
            mExitRetainDialog?.run {
                // The default callback routes purchases made inside the retain dialog into the
                // page's own success and failure handling; it is set only when the subclass has
                // not set one.
                if (payCallBack == null) {
                    payCallBack = object : SubBaseRetainDialog.OnPayCallBack {
                        override fun onSuccess(product: ProductEntity) {
                            this@SubBaseMultiFragment.onPaySuccess(product)
                        }

                        override fun onFailed(code: Int, msg: String) {
                            this@SubBaseMultiFragment.onPayFailed(code, msg)
                        }
                    }
                }
                // Dismissing the retain dialog always finishes the activity.
                setOnDismissListener {
                    activity?.finish()
                }
            }
        }
        // 第三步，请求商品数据
        fetchProduct()
        // 第四步，设置各种事件监听
        //关闭按钮
        mBackIcon?.let {
            // The close icon uses the same gated exit path as the system back key.
            it.setOnSafeClick {
                handleExitTask()
            }
        }
        //支付按钮
        mPayButton?.let {
            it.setOnSafeClick {
                // Does nothing while the adapter is missing or has no selected product.
                mSubAdapter?.mSelectProduct?.let { product ->
                    clickPay(product)
                }
            }
        }
        addBackListener()
    }

    private fun addBackListener() {
        // The callback is tied to viewLifecycleOwner, so it is removed with the view; it is always
        // enabled, so each back press goes to handleExitTask and during the countdown back does
        // nothing.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleExitTask()
            }
        })
    }

    /**
     * Returns silently while closing is not yet allowed; otherwise it shows the retain dialog,
     * passing a finish action, or finishes the activity when there is no retain dialog.
     */
    open fun handleExitTask() {
        if (mIsCanClose || closeDownTime <= 0) {
            if (mExitRetainDialog != null) {
                mExitRetainDialog?.showDialog(childFragmentManager) {
                    activity?.finish()
                }
            } else {
                activity?.finish()
            }
        }
    }

    fun clickPay(product: ProductEntity) {
        // 支付按钮点击事件上报
        onPayClickEvent(product)
        // 判断是否勾选续订协议
        val renewalChecked = (mRenewalCheckBox as? CheckBox)?.isChecked
            ?: (mRenewalCheckBox?.isSelected ?: true)
        // A CheckBox counts as agreed when checked, any other view when selected, and a missing
        // view counts as agreed; only subscription products need this agreement, all others pay
        // directly.
        if (product.isSubProduct()) {
            if (renewalChecked) {
                handlePay(product)
            } else {
                // Overwritten on every such click, so confirming pays for the latest product, not
                // the one that first created the dialog.
                mProtocolProduct = product
                if (mProtocolDialog == null) {
                    mProtocolDialog = createRenewalProtocolDialog().apply {
                        // The dialog is created only once. Its confirm action pays for the product
                        // of the latest click, and an onConfirm set by the subclass is left
                        // in place.
                        if (onConfirm == null) {
                            // Marking the view as agreed also lets later subscription clicks skip
                            // the dialog and pay at once.
                            onConfirm = {
                                (mRenewalCheckBox as? CheckBox)?.let { it.isChecked = true }
                                    ?: run { mRenewalCheckBox?.isSelected = true }
                                handlePay(mProtocolProduct ?: product)
                            }
                        }
                    }
                }
                // The same dialog instance is shown on every unchecked subscription click.
                mProtocolDialog?.show(childFragmentManager, "FragmentProtocolDialog")
            }
        } else {
            handlePay(product)
        }
    }

    /**
     * The channel is read now and kept with the product; a missing initListener counts as not
     * logged in.
     */
    fun handlePay(product: ProductEntity) {
        val payChannel = getPayChannel()
        if (SubInitManager.initListener?.isLogin() == true) {
            doPay(product, payChannel)
        } else {
            // Cached for continuePayAfterLogin; each attempt made while logged out overwrites the
            // previous one.
            loginProductEntity = product
            loginChannel = payChannel
            onLogin()
        }
    }

    private fun doPay(product: ProductEntity, payChannel: Int) {
        // Does nothing when the product has no SKU for this channel or the fragment has no
        // activity.
        product.getPaySku(payChannel)?.let { sku ->
            activity?.let { activity ->
                val appUserId = UserManager.getLocalUserInfo()?.nickName?.ifEmpty { null }
                // The user name comes from the local nickname; an empty nickname is sent as null.
                PaySdk.pay(
                    activity = activity,
                    sku = sku,
                    customData = payCustomParam(),
                    userName = appUserId,
                    paySuccess = {
                        val initListener = SubInitManager.initListener
                        //需要校验vip
                        if (initListener?.isCheckVipByXHService() == true) {
                            // When VIP checking is required, the success event and dialog wait
                            // until fetchUserInfo calls back; otherwise they run at once.
                            UserManager.fetchUserInfo {
                                onPaySuccessEvent(product, payChannel)
                                onPaySuccess(product)
                            }
                        } else {
                            onPaySuccessEvent(product, payChannel)
                            onPaySuccess(product)
                        }
                    },
                    payFail = { _, code, msg ->
                        // -10：未安装支付应用，-2：用户取消支付
                        val stringId = when (code) {
                            -10 -> {
                                // The message is chosen by the SKU's own payChannel, not by the
                                // channel argument.
                                when (sku.payChannel) {
                                    0 -> R.string.sub_not_install_wechat

                                    1 -> R.string.sub_not_install_zfb

                                    else -> R.string.sub_not_install_pay_app
                                }
                            }
                            -2 -> R.string.sub_str_vip_pay_cancel
                            else -> {
                                // Every other failure code gets the generic payment-error message;
                                // then the event, the toast and the failure callback run in that
                                // order.
                                R.string.str_vip_pay_error
                            }
                        }
                        // 支付失败事件
                        onPayFailedEvent(product, payChannel, code, msg)
                        Toast.makeText(activity, stringId, Toast.LENGTH_SHORT).show()
                        onPayFailed(code, msg)
                    }
                )
            }
        }
    }

    /**
     * Stops the adapter's timers and the close countdown so neither ticks after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSubAdapter?.cancelTimer()
        mCloseTimer?.cancel()
    }

    /**
     * 登陆完成自动拉起支付
     */
    fun continuePayAfterLogin() {
        // Pays with the cached product and channel, skipping both the login check and the
        // renewal-agreement check; does nothing if no payment was waiting for login.
        if (loginProductEntity != null) {
            doPay(loginProductEntity!!, loginChannel)
        }
    }

    /**
     * The request runs through rxLaunch in lifecycleScope; its result reaches onResult, and a
     * thrown error reaches onError.
     */
    fun fetchProduct() {
        lifecycleScope.rxLaunch<List<ProductEntity>?> {
            // Returns the merged product list, or null when neither the loaded list nor the
            // default products hold anything.
            onRequest = {
                AppLog2.d(TAG, "mSource = $mSource")
                val isAutoQueryThirdSku =
                    PaySdkManager.isNeedQueryThirdSku(payChanelConfig().getSupportPayChanelList())
                AppLog2.d(TAG, "isAutoQueryThirdSku = $isAutoQueryThirdSku")
                var netList = if (isUseLocalData() && SkuDataHolder.isLocalMultiHadData(onBindPage())) {
                    AppLog2.d(TAG, "本地已经有数据了，不再网络请求")
                    SkuDataHolder.getMultiProductList(onBindPage())
                } else {
                    // getSkuFromNet also stores the list in the local cache for this page.
                    getSkuFromNet(isAutoQueryThirdSku)
                }
                AppLog2.d(TAG, "netList = $netList")
                if (netList.isNullOrEmpty()) {
                    // A null or empty list falls back to the subclass defaults; when those are
                    // empty too, null is returned and onResult takes the failure path.
                    val defaultProducts = getDefaultProducts()
                    if (defaultProducts.isNotEmpty()) {
                        AppLog2.e(TAG, "使用默认商品:${defaultProducts}")
                        SkuDataHolder.mergeSkuList(
                            onBindPage(),
                            false,
                            defaultProducts,
                            payChanelConfig(),
                            isRemoveCountdownProduct()
                        )
                    } else {
                        null
                    }
                } else {
                    if (isAutoQueryThirdSku) {
                        AppLog2.e(TAG, "需要进行检查3方 thirdSku ")
                        // The scan stops at the first SKU with a missing third-party SKU, and at
                        // most one extra request is made; its result is used even if some entries
                        // are still missing.
                        var isFetchThirdSkuCount = false
                        for (sku in netList) {
                            if (SkuDataHolder.isThirdSkuNull(sku)) {
                                AppLog2.e(TAG, "存在 3 方商品 [${sku.name},${sku.payChannel},${sku.thirdSkuId}] thirdSku 为 null，再次拉取一次商品")
                                isFetchThirdSkuCount = true
                                break
                            }
                        }
                        if (isFetchThirdSkuCount) {
                            AppLog2.e(TAG, "触发再次拉取商品")
                            // This second request also overwrites the cached list for the page.
                            netList = getSkuFromNet(true)
                            AppLog2.e(TAG, "再次拉取商品，结束")
                        }
                    }
                    // The merged list, not the raw SKUs, is what onResult receives and appends to
                    // mProducts.
                    SkuDataHolder.mergeSkuList(
                        onBindPage(),
                        false,
                        netList,
                        payChanelConfig(),
                        isRemoveCountdownProduct()
                    )
                }
            }
            onResult = { skuList ->
                // Switch to the main thread for UI update
                handleUI {
                    // A non-null but empty merged list still takes the success path and builds an
                    // empty adapter.
                    if (skuList != null) {
                        mProducts.addAll(skuList)
                        AppLog2.d(TAG, "onResult() skuList = ${skuList.size}")
                        parseSelectProduct()
                        fetchDataSuccess()
                    } else {
                        AppLog2.d(TAG, "onResult() skuList is null")
                        fetchDataFailed()
                    }
                }
            }
            // Mirrors the empty-result fallback: defaults are merged and shown, or failure is
            // reported when there are none.
            onError = { error ->
                // 异常了记录
                AppLog2.e(TAG, "fetchProduct 异常 = ${error.message ?: ""}")
                val defaultProducts = getDefaultProducts()
                if (defaultProducts.isNotEmpty()) {
                    val mergeSkuData = SkuDataHolder.mergeSkuList(
                        onBindPage(),
                        false,
                        defaultProducts,
                        payChanelConfig(),
                        isRemoveCountdownProduct()
                    )
                    mProducts.addAll(mergeSkuData)
                    AppLog2.e(TAG, "使用默认商品:${mProducts}")
                    parseSelectProduct()
                    fetchDataSuccess()
                } else {
                    fetchDataFailed()
                }
            }
        }
        // Runs right after the request is launched, not after it finishes.
        mExitRetainDialog?.fetchExitProduct()
    }

    /**
     * Enables closing at once so a failed load never leaves the user waiting on a countdown; the
     * subclass callback runs last.
     */
    private fun fetchDataFailed() {
        mIsCanClose = true
        mBackIcon?.isVisible = true
        mBackCountDown?.isVisible = false
        onFetchDataFailed()
    }

    /**
     * The adapter is built from mProducts before the subclass is told, and the close countdown
     * starts only after that.
     */
    private fun fetchDataSuccess() {
        //展示商品列表Adapter
        initRecyclerView()
        onFetchDataSuccess()
        startCloseTimer()
    }

    /**
     * 从网络拉取Sku商品
     */
    private suspend fun getSkuFromNet(isAutoQueryThirdSku: Boolean): MutableList<Sku> {
        AppLog2.d(TAG, "getSkuFromNet() 多商品网络请求 ，是否需要 isAutoQueryThirdSku = $isAutoQueryThirdSku")
        // Queries SKUs for the page key, asking for third-party SKU data only when the flag is
        // true.
        val skuList = PaySdk.querySkus(
            onBindPage(),
            isAutoQueryThirdSku
        )
        // Saving under the page key lets later fetches with isUseLocalData skip the network.
        SkuDataHolder.saveLocalDataList(onBindPage(), skuList)
        return skuList.toMutableList()
    }

    private fun initRecyclerView() {
        if (mRecyclerView != null) {
            if (mSubAdapter == null) {
                // The adapter is created once; its listeners and removal rule are set before
                // setProductData so they apply to the first data.
                mSubAdapter = createSubAdapter().apply {
                    // 判断倒计时商品，是否删除
                    setRemoveCountDownProduct(isRemoveCountdownProduct())
                    // Each selection refreshes the notice and buttons first, then notifies the
                    // subclass.
                    setOnSelectProductListener { product, position ->
                        updateProductInfo(product)
                        onProductSelectChanged(product, position)
                    }
                    // Copies the adapter's remaining products into mProducts so the layout choice
                    // counts what is actually shown.
                    setCountDownRemoveItemListener {
                        mProducts.clear()
                        val currentData = mutableListOf<ProductEntity>()
                        currentData.addAll(this.products)
                        mProducts.addAll(currentData)
                        // 如果 adapter 的 product 数据大于3个，说明列表是水平的，不需要重新设置layoutManager。
                        // 数据不大于3时，重新设置 LayoutManager
                        if (this.products.size <= ITEM_SIZE_THRESHOLD) {
                            // A row of 4 products that drops to 3 switches from the horizontal
                            // list to a 3-column grid; re-setting the adapter makes the list bind
                            // its items again.
                            setRecyclerViewLayoutManager()
                            // 重新设置 Adapter
                            mRecyclerView?.adapter = null
                            mRecyclerView?.adapter = this
                        }
                        // 商品被删除后
                        onCountDownProductRemoved()
                    }
                    setProductData(mProducts)
                    // The initial selection fills the notice and button texts without waiting for
                    // a click.
                    mSelectProduct?.let { updateProductInfo(it) }
                }
            }
            mRecyclerView?.adapter = mSubAdapter
            // Runs after the adapter is attached, choosing the layout from the current size of
            // mProducts.
            setRecyclerViewLayoutManager()
        }
    }

    open fun setRecyclerViewLayoutManager() {
        AppLog2.i(TAG, "getProductLayoutManager mProducts size:${mProducts.size}")
        // More than 3 products scroll in one horizontal row; 2 or 3 use a grid with one column per
        // product; 0 or 1 use a 2-column grid, so a single product fills only one column.
        val layoutManager = if (mProducts.size > ITEM_SIZE_THRESHOLD) LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        } else {
            val spanCount = if (mProducts.size > 1) mProducts.size.coerceAtMost(3) else 2
            GridLayoutManager(context, spanCount).apply {
                orientation = GridLayoutManager.VERTICAL
            }
        }
        mRecyclerView?.layoutManager = layoutManager
        // 清除所有的 ItemDecoration 防止重复设置
        context?.let {
            val count = mRecyclerView?.itemDecorationCount ?: 0
            for (i in 0 until count) {
                mRecyclerView?.removeItemDecorationAt(i)
            }
            // Grids get 6dp spacing through ItemSpacingDecoration and the horizontal list gets 6dp
            // through ThemeItemDecoration, both with a transparent background.
            val itemDecoration: RecyclerView.ItemDecoration = if (layoutManager is GridLayoutManager) {
                ItemSpacingDecoration(
                    ThemeDrawableHolder2(it).apply {
                        size = dpToPxApp(6)
                        background = ColorDrawable(SubInitManager.appContext.getColor(R.color.transparent))
                    }
                )
            } else {
                ThemeItemDecoration(
                    ThemeDrawableHolder(it).apply {
                        style = 0
                        widthPx = dpToPxApp(6)
                        background = ColorDrawable(SubInitManager.appContext.getColor(R.color.transparent))
                    }
                )
            }
            mRecyclerView?.addItemDecoration(itemDecoration)
        }
    }

    /**
     * When no product is flagged isDefaultSelected, the first one gets the flag; a list that
     * already has a flagged product keeps its flags, and an empty list is left alone.
     */
    private fun parseSelectProduct() {
        if (mProducts.isNotEmpty()) {
            val defaultSelectedProduct = mProducts.filter { it.isDefaultSelected }.toMutableList()
            if (defaultSelectedProduct.isNotEmpty()) {
                defaultSelectedProduct.lastOrNull { e ->
                    e.external?.interval ?: 0 > 0
                } ?: defaultSelectedProduct[0]
            } else {
                //默认选中第一个
                mProducts[0].isDefaultSelected = true
            }
        }
    }

    /**
     * 开始关闭倒计时
     */
    private fun startCloseTimer() {
        // When closing is already allowed, for example after an earlier countdown, the icon is
        // shown and no new timer starts.
        if (mIsCanClose) {
            mBackIcon?.isVisible = true
            mBackCountDown?.isVisible = false
            return
        }
        //如果倒计时为0，则表示不需要倒计时，
        if (closeDownTime <= 0) {
            // close directly
            mIsCanClose = true
            mBackIcon?.isVisible = true
            mBackCountDown?.isVisible = false
        } else {
            // isInvisible keeps the close icon's layout space while the countdown view shows in
            // its place.
            mBackIcon?.isInvisible = true
            mBackCountDown?.isVisible = true
            //倒计时一秒刷新一次
            mCloseTimer = MyCountDownTimer(CLOSE_TIME, CLOSE_INTERVAL)
            mCloseTimer?.start(object : MyCountDownTimer.DefaultTimerCallBack() {
                override fun onStart(startTimes: Long) {
                    super.onStart(startTimes)
                    (mBackCountDown as? TextView)?.text = "3"

                }

                // Integer division truncates, so a times value of 2400 displays "2".
                override fun onTick(times: Long) {
                    (mBackCountDown as? TextView)?.text = (times / 1000).toString()
                }

                // Ending the countdown allows handleExitTask to close the page and swaps the
                // countdown view for the close icon.
                override fun onFinish() {
                    mIsCanClose = true
                    mBackCountDown?.isVisible = false
                    mBackIcon?.isVisible = true

                }
            })
        }
    }

    private fun updateProductInfo(product: ProductEntity) {
        if (product.isSubProduct()) {
            mRenewalCheckBox?.isVisible = true
            // Exact BigDecimal division avoids floating-point rounding; 1990 becomes "19.9", since
            // toPlainString drops trailing scale beyond what the quotient needs.
            val priceCount = BigDecimal.valueOf(product.sku.subscribePrice).divide(
                BigDecimal(100)
            ).toPlainString()
            mRenewalNotice?.isVisible = true
            mRenewalNotice?.let {
                it.text = getRenewalNotice(priceCount, product.renewalPeriod)
            }
        } else {
            mRenewalCheckBox?.isVisible = false
            // The notice is made invisible, keeping its space, while the checkbox is removed from
            // the layout.
            mRenewalNotice?.isInvisible = true
        }
        val btnTag = product.external?.btnTag
        if (btnTag.isNullOrBlank()) {
            mPayButtonScript?.isVisible = false
        } else {
            mPayButtonScript?.isVisible = true
            (mPayButtonScript as? TextView)?.text = setDeleteLineText(btnTag)
        }
        // A null or whitespace-only btnText falls back to the default pay string; any other text
        // passes through setDeleteLineText.
        val btnText: CharSequence = product.external?.btnText?.let {
            if (TextUtils.isEmpty(it.trim())) {
                getString(R.string.string_sub_at_once)
            } else {
                setDeleteLineText(it)
            }
        } ?: getString(R.string.string_sub_at_once)
        // A TextView shows the text directly, a Lottie view has the default pay string in its
        // animation text replaced, and any other view type keeps its content.
        when (mPayButton) {
            is TextView -> {
                (mPayButton as? TextView)?.text = btnText
            }

            is LottieAnimationView -> {
                // Any exception from the font or text-delegate setup is swallowed, leaving the
                // animation's original text.
                runCatching {
                    val view = mPayButton as LottieAnimationView
                    view.setFontAssetDelegate(BoldFontProvider())
                    val textDelegate = TextDelegate(view)
                    textDelegate.setText(getString(R.string.string_sub_at_once), btnText.toString())
                    view.setTextDelegate(textDelegate)
                }
            }
        }


    }

}
