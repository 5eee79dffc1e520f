/*
 * Implements a subscription paywall screen that shows a banner, two benefit lists, a horizontal
 * product list and a pulsing pay button, and fills in base-class hooks with fixed settings. When a
 * product is selected or product data arrives, the renewal hint, the pay-channel label and the
 * clickable protocol text are rebuilt from getCurSelectedProduct. Clicks, payment results and
 * login steps are each reported through PayHelper.payCallback as a four-argument event. Login
 * starts with PhoneLoginHelper's one-key flow; its callback can switch to a Huawei login, and a
 * successful login of either kind ends in afterPayment. The loading indicator belongs to the host
 * activity and is only shown or hidden when that host is a SubMultiProductsActivity.
 */
package com.common.pay.ui

import app.pay.ui.DescAdapter
import app.pay.ui.ProductAdapter2
import app.pay.ui.VipDescAdapter
import android.animation.AnimatorSet
import android.app.Activity
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.SubBaseMultiFragment
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.bumptech.glide.Glide
import com.common.pay.R
import com.google.android.material.shape.ShapeAppearanceModel
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import app.util.DensityUtils
import databinding.FragmentPayBinding
import dialog.PaySuccessDialog
import dialog.RenewalProtocolDialog
import divider.DividerFactory
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import login.Logger2
import pay.DefaultSkus
import pay.PayHelper
import app.store.UserCache
import app.subscribe.ImageViewCreator
import app.subscribe.afterPayment
import app.subscribe.observeState
import app.subscribe.PaddingAdjustListener
import app.subscribe.SubscribeClickHandler
import app.subscribe.SubscribeViewModel
import subscribe.ui.ColorClickableSpan
import app.util.DebouncedClickListener
import kotlinx.coroutines.Dispatchers
import pay.refreshUser

/**
 * Most overrides here return fixed values: pay channel 1, local data on, page key "page1", no exit
 * retain dialog, and countdown products kept in the list.
 */
class SubMultiProductsFragment : SubBaseMultiFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Assigned in onCreateView; every use goes through ?., so a call made before the view exists
     * does nothing.
     */
    var binding: FragmentPayBinding? = null

    override fun getPayChannel(): Int {
        return 1
    }

    /**
     * The page key "page1" is also the key onViewCreated checks in SkuDataHolder to decide whether
     * to show the loading indicator.
     */
    override fun isUseLocalData(): Boolean {
        return true
    }

    /**
     * The base class takes this adapter for its product list, and setRecyclerViewLayoutManager
     * makes that list horizontal.
     */
    override fun createSubAdapter(): SubBaseProductAdapter {
        return ProductAdapter2()
    }

    /**
     * Created on first access and scoped to this fragment, so the instance handed to
     * checkHuaweiDevice is the same on every view creation.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[SubscribeViewModel::class.java]
    }

    /**
     * Being lazy, one listener instance exists per fragment and is the one added to clBottom's
     * layout observer in onViewCreated.
     */
    private val globalLayoutListener by lazy {
        PaddingAdjustListener(this)
    }

    /**
     * Stays "unknown" unless the host is a SubMultiProductsActivity; it is sent as "from_" +
     * sourcePage with pay_click and pay_success events.
     */
    var sourcePage = "unknown"

    /**
     * Built only once per fragment instance, in the first onViewCreated, and cancelled in
     * onDestroy.
     */
    private var animatorSet: AnimatorSet? = null

    /** 退出弹窗控制 */
    override fun createExitRetainDialog(): SubBaseRetainDialog? {
        // A null result means no retain dialog is offered when the user leaves.
        return null
    }

    /** 是否显示续订协议弹窗 */
    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog {
        // The dialog receives whichever product is selected at the moment it is created, so a
        // later change of selection does not reach it.
        return RenewalProtocolDialog(getCurSelectedProduct())
    }

    /** 是否显示付款成功弹窗 */
    override fun createSubSuccessDialog(): SubBasePaySuccessDialog {
        // once it is closed, the new VIP goes on to the home screen
        return PaySuccessDialog().apply { dismissListener = { PayHelper.onVipSuccess?.invoke(); this@SubMultiProductsFragment.activity?.finish() } }
    }

    override fun payChanelConfig(): PayChanelConfig {
        // Lists only channel 1, the same value getPayChannel returns.
        return PayChanelConfig(listOf(1))
    }

    override fun onBindPage(): String {
        return "page1"
    }

    override fun isRemoveCountdownProduct(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate so that any closeDownTime the base class assigns there is
        // replaced with 0.
        closeDownTime = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_pay, container, false)
        // The binding wraps the view just inflated, so binding.root is that same view.
        binding = FragmentPayBinding.bind(view)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading indicator is needed only when no local data exists for "page1";
        // onFetchDataSuccess and onFetchDataFailed both hide it again.
        if (!SkuDataHolder.isLocalMultiHadData("page1")) {
            showLoading()
        }
        if (activity is SubMultiProductsActivity) {
            val activity = activity as SubMultiProductsActivity?
            sourcePage = activity!!.source
        }

        // 为用户区域内的每个控件设置防重复点击
        binding?.groupUser?.let { group ->
            val clickHandler = SubscribeClickHandler(this)
            // Every view the group references gets its own Ref.LongRef and a 1000 ms interval,
            // while all of them share one SubscribeClickHandler.
            for (id in group.referencedIds) {
                val child = group.rootView.findViewById<View>(id)
                child.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 1000L, clickHandler))
            }
        }
        binding?.bannerView?.let { banner ->
            banner.setAutoPlay(true)
            // The four drawables become four ImageViews, and the banner plays them in this order.
            val imageList = listOf(
                R.drawable.i_b_1,
                R.drawable.i_b_2,
                R.drawable.i_b_3,
                R.drawable.i_b_4
            )
            banner.setViewList(ImageViewCreator(), imageList.map { res ->
                ImageView(banner.context).apply {
                    setImageResource(res)
                }
            })
        }
        // 圆角配置
        context?.let { ctx ->
            val radius10dp = DensityUtils.dpToPx(ctx, 10f).toFloat()
            // Three corners are rounded here, leaving bottom-left square; regularShape below
            // rounds bottom-left and leaves bottom-right square instead.
            val vipShape: ShapeAppearanceModel =
                ShapeAppearanceModel()
                    .toBuilder()
                    .setTopLeftCornerSize(radius10dp) // 左上角圆角
                    .setTopRightCornerSize(radius10dp) // 右上角圆角
                    .setBottomRightCornerSize(radius10dp) // 右下角圆角
                    .build()

            val regularShape: ShapeAppearanceModel =
                ShapeAppearanceModel()
                    .toBuilder()
                    .setTopLeftCornerSize(radius10dp) // 左上角圆角
                    .setTopRightCornerSize(radius10dp) // 右上角圆角
                    .setBottomLeftCornerSize(radius10dp) // 左下角圆角
                    .build()

            // The card shape is applied only when rvVipDesc exists, together with its divider and
            // adapter.
            binding?.rvVipDesc?.let { rv ->
                DividerFactory.create(ctx).apply {
                    setColorRes(R.color.color_EAA168)
                    setSize(1, 0)
                }.build().addTo(rv)
                rv.adapter = VipDescAdapter()
                binding?.cvVipDesc?.shapeAppearanceModel = vipShape
            }

            // Same setup as the VIP list, with a different divider color, DescAdapter and the
            // regular card shape.
            binding?.rvRegularDesc?.let { rv ->
                DividerFactory.create(ctx).apply {
                    setColorRes(R.color.color_979797)
                    setSize(1, 0)
                }.build().addTo(rv)
                rv.adapter = DescAdapter()
                binding?.cvRegularDesc?.shapeAppearanceModel = regularShape
            }
        }

        // Recalculates padding each time clBottom is laid out, using the shared lazy listener.
        binding?.clBottom?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        // observeState runs in the fragment's lifecycleScope, which is cancelled at fragment
        // destruction rather than when the view goes away.
        lifecycleScope.launch { observeState(this@SubMultiProductsFragment) }

        // Passes the fragment-scoped view model to the Huawei device check each time the view is
        // created.
        SubscribeViewModel.checkHuaweiDevice(viewModel)

        // The button scales to 1.05, back to 1.0, then to 1.04 in X (1.03 in Y). The duration set
        // on the AnimatorSet applies to both children, and REVERSE with INFINITE repeats makes it
        // swing back and forth without end.
        if (null == animatorSet) {
            animatorSet = AnimatorSet()
            val scaleX = ObjectAnimator.ofFloat(binding?.subBtPay, "scaleX", 1.0f, 1.05f, 1.0f, 1.04f)
            val scaleY = ObjectAnimator.ofFloat(binding?.subBtPay, "scaleY", 1.0f, 1.05f, 1.0f, 1.03f)
            animatorSet?.duration = 1500
            scaleX.repeatCount = ValueAnimator.INFINITE
            scaleY.repeatCount = ValueAnimator.INFINITE
            scaleX.repeatMode = ValueAnimator.REVERSE
            scaleY.repeatMode = ValueAnimator.REVERSE
            animatorSet?.playTogether(scaleX, scaleY)
            animatorSet?.start()
        }

        // Cancelling before start makes the pulse begin again from the first frame; on the very
        // first creation the set has just been started above, so it simply restarts.
        if (animatorSet!!.isRunning) {
            animatorSet!!.cancel()
        }
        animatorSet?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The repeats are infinite, so the animation only stops here or through the cancel in
        // onViewCreated.
        animatorSet?.cancel()
    }

    override fun setRecyclerViewLayoutManager() {
        super.setRecyclerViewLayoutManager()
        // Without a context, only the base layout setup runs and no horizontal manager or divider
        // is added.
        val ctx = this.context ?: return
        val layoutManager =
            LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView?.layoutManager = layoutManager
        val decoration = DividerFactory.create(ctx).apply {
            hasSideMargins = true
            // The divider adds side margins as well as gaps between products; each call to this
            // method adds one more decoration.
            setSize(10, 1)
        }.build()
        mRecyclerView?.addItemDecoration(decoration)
    }

    /**
     * The product and selectedIndex arguments go unused; both the hint and the protocol text read
     * getCurSelectedProduct instead.
     */
    override fun onProductSelectChanged(product: ProductEntity, selectedIndex: Int) {
        updateRenewalHint()
        context?.let {
            binding?.payChannelIcon?.setText(R.string.v_p_t_a)
            binding?.payChannelIcon?.setTextColor(ContextCompat.getColor(it, R.color.color_1678FF))
            // The label and icon are fixed and do not depend on the selected product; the icon is
            // drawn on the left of the text.
            val icon = R.drawable.i_a
            binding?.payChannelIcon?.let { tv ->
                tv.setCompoundDrawablesWithIntrinsicBounds(
                    if (icon > 0) ContextCompat.getDrawable(tv.context, icon) else null,
                    null,
                    null,
                    null
                )
            }
        }
        updateProtocolText()

    }

    override fun onPayClickEvent(product: ProductEntity) {
        super.onPayClickEvent(product)
        // For example, sourcePage "home" and sku id 12 produce "from_home" and "p_12".
        PayHelper.payCallback?.invoke("pay_click", "from_" + sourcePage, "p_" + product.sku.id, 0)
    }

    override fun onPayFailed(code: Int, msg: String) {
        // The failure is reported before the base class handles it, with the code in the label,
        // for example "pay_fail_-1".
        PayHelper.payCallback?.invoke("fail", "pay_fail", "pay_fail_$code", 0)
        super.onPayFailed(code, msg)
    }

    override fun onPaySuccess(product: ProductEntity) {
        PayHelper.payCallback?.invoke("pay_success", "from_" + sourcePage, "p_" + product.sku.id, 0)
        // The user refresh runs on the IO dispatcher, separately from the base-class success
        // handling below.
        lifecycleScope.launch(Dispatchers.IO) {
            PayHelper.refreshUser()
        }

        // 页面进入 STARTED 状态后回调父类，然后结束该协程
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits until the view is at least STARTED, then calls the base handler. Cancelling
            // the outer coroutine ends repeatOnLifecycle, so the handler runs once and is not
            // called again when the screen later restarts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                super.onPaySuccess(product)
                this@launch.cancel()
            }
        }
    }

    override fun getDefaultProducts(): List<Sku> {
        // These are the built-in products that stand in when no other product data is used.
        return DefaultSkus.defaultSkus
    }

    fun updateUserInfo() {
        // The avatar and name come from PayHelper.userRepo, while the login check reads UserCache.
        val user = PayHelper.userRepo.loadUser()
        binding?.headImg?.let {
            Glide.with(this)
                .load(user?.avatar)
                .placeholder(R.drawable.i_u_h_i)
                .error(R.drawable.i_u_h_i)
                .into(it)
        }
        // When a cached user has a third-party id, an empty id means logged out and PaySdk is not
        // asked. Only a missing user or id falls back to PaySdk.isLogin().
        val isLogin = UserCache.loadUser()?.paymentThirdPlatformUserId?.isNotEmpty() ?: PaySdk.isLogin()
        if (isLogin) {
            if (user?.isVip == true) {
                // A logged-in VIP finishes the host activity instead of having the user area
                // filled in.
                activity?.finish()
            } else {
                // The nickname is used when present, and name otherwise.
                binding?.username?.text = user?.nickName ?: user?.name
                binding?.vipDesc?.text = getString(R.string.v_n_v)
            }
        } else {
            binding?.username?.text = getString(R.string.l_i)
            binding?.vipDesc?.text = getString(R.string.str_login_to_view_status)
        }
    }

    private fun updateProtocolText() {
        binding?.tvProtocol?.let { tvAgreement ->
            val sub = getCurSelectedProduct() ?: return
            val strVipService = getString(R.string.pay_string_app_protocol_vip_service)
            val strAutoRenewal = getString(R.string.pay_string_app_protocol_renewal)
            if (sub.isSubProduct) {
                // subscribePrice is divided exactly by 100 (for example 1990 gives 19.9), and
                // toPlainString keeps the result out of exponent notation. Dividing by 100 always
                // ends, so divide never throws here.
                val price = BigDecimal.valueOf(sub.sku.subscribePrice)
                    .divide(BigDecimal(100)).toPlainString()
                val period = sub.renewalPeriod
                val strBottomPrice =
                    getString(R.string.pay_srt_bottom_protocol_price_renewal, "¥$price", period)

                val fullText =
                    getString(
                        R.string.pay_srt_bottom_protocol_renewal,
                        strAutoRenewal,
                        strVipService,
                        strBottomPrice
                    )

                val spannableString = SpannableString(fullText)
                // Both spans need the format resource to contain the two strings word for word.
                // indexOf finds the first match, and a missing string gives -1, which setSpan
                // rejects.
                val startPoint = fullText.indexOf(strVipService)
                val endPoint = fullText.indexOf(strAutoRenewal)


                // agreement
                val colorRes = ServiceClickListener(ContextCompat.getColor(tvAgreement.context, R.color.color_3B6CFD))
                // The vip-service text calls PayHelper.onDismiss, and the auto-renewal text calls
                // PayHelper.onBuyClick.
                val statRes = AgreementClickListener(ContextCompat.getColor(tvAgreement.context, R.color.color_3B6CFD))

                spannableString.setSpan(
                    colorRes,
                    startPoint,
                    startPoint + strVipService.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    statRes,
                    endPoint,
                    endPoint + strAutoRenewal.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 续费价格说明文字颜色
                val colorBottom = fullText.indexOf(strBottomPrice)
                val colorProtocol = ForegroundColorSpan(Color.parseColor("#6C6C60"))
                spannableString.setSpan(
                    colorProtocol,
                    colorBottom,
                    colorBottom + strBottomPrice.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvAgreement.setHighlightColor(
                    ContextCompat.getColor(
                        tvAgreement.context,
                        R.color.colorTranslate
                    )
                )
                tvAgreement.text = spannableString
                tvAgreement.highlightColor = ContextCompat.getColor(
                    tvAgreement.context,
                    R.color.colorTranslate
                )
                // ClickableSpan clicks are delivered only when a TextView uses LinkMovementMethod.
                tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // A one-time product shows a shorter text in which only the vip-service string is
                // clickable.
                val strOnceProtocol =
                    getString(R.string.pay_str_bottom_protocol_once, strVipService)
                val spannableStringOnce = SpannableString(strOnceProtocol)
                val start = strOnceProtocol.indexOf(strVipService)
                val click = OnceProtocolClickListener(ContextCompat.getColor(
                    tvAgreement.context, R.color.color_3B6CFD))
                spannableStringOnce.setSpan(
                    click,
                    start,
                    start + strVipService.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvAgreement.text = spannableStringOnce
                tvAgreement.highlightColor =
                    ContextCompat.getColor(tvAgreement.context, R.color.colorTranslate)
                tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun updateRenewalHint() {
        // With no product selected, the hint keeps whatever visibility it had.
        val sub = getCurSelectedProduct() ?: return
        if (sub.isSubProduct) {
            val renewalPrice = BigDecimal.valueOf(sub.sku.subscribePrice)
                .divide(BigDecimal(100))
                .toPlainString()
            val period = sub.renewalPeriod
            binding?.subRenewalPriceUnderProduct?.apply {
                // Uses the same price-in-hundredths conversion as updateProtocolText, and shows
                // the hint only for subscription products.
                text = getString(R.string.pay_string_renewal_hint, renewalPrice, period)
                visibility = View.VISIBLE
            }
        } else {
            binding?.subRenewalPriceUnderProduct?.visibility = View.GONE
        }
    }

    override fun onFetchDataSuccess() {
        // Hides loading first, then rebuilds the texts for whichever product is now selected.
        dismissLoading()
        updateRenewalHint()
        updateProtocolText()
    }

    override fun onFetchDataFailed() {
        // Only hides the loading indicator, so the hint and protocol text stay as they were.
        dismissLoading()
    }

    override fun onLogin() {
        // A login started from the base class always passes true for selectPayMode.
        startLogin(true)
    }

    fun startLogin(selectPayMode: Boolean) {
        // The activity is captured once here, and onLoginSuccess later uses it for afterPayment.
        val act = activity ?: return
        val value = object : Logger2() {

            // Keeps the login type chosen first, so an SMS success can report it; for example
            // "dire_open" followed by "sms_login" sends "dire_open_sms_login".
            private var type = ""
            override fun onLoginTypeSelected(type: String) {
                this.type = type
                if (type == "dire_open") {
                    PayHelper.payCallback?.invoke("code_login", "code", "code", 0)
                }
            }

            override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
                super.onLoginFailed(type, code, reason, msg)
                PayHelper.payCallback?.invoke("fail", "login_fail", "${code}_${reason}", 0)
                // A one-key login failure gets its own toast and skips the code mapping below.
                if (type == "one_key_login") {
                    showToast(R.string.pay_o_k_l_f_s_t_s_l)
                    return
                }
                // Code and reason are joined with "_": code "401" and reason "H4002" give
                // "401_H4002" and the v_c_e message, and any pair not listed falls back to l_f.
                val msgId = when (code + "_" + reason) {
                    "-1_net_err" -> R.string.l_p_f
                    "300_H3017" -> R.string.b_f
                    "401_H4002" -> R.string.v_c_e
                    else -> R.string.l_f
                }
                showToast(msgId)
            }

            override fun onOneKeyLoginRequested() {
                PayHelper.payCallback?.invoke("one_click_login", "one_ck", "one_ck", 0)
            }

            override fun onLoginSuccess(type: String) {
                PaySdk.onLoginSuccess()
                PayHelper.payCallback?.invoke("login_ss", "source", if (type == "sms_login") "${this.type}_$type" else type, 0)
                // The user is refreshed before loading is hidden. afterPayment then runs as its
                // own coroutine in lifecycleScope, with the refreshed user.
                lifecycleScope.launch {
                    val user = PayHelper.refreshUser()
                    dismissLoading()
                    lifecycleScope.launch {
                        afterPayment(this@SubMultiProductsFragment, user, act, selectPayMode)
                    }
                }
            }

            override fun onHuaweiLoginRequested(type: String) {
                // Reads the activity again at request time and does nothing if the fragment is
                // already detached.
                val loginActivity = activity ?: return
                showLoading()
                //关闭授权页面
                PhoneLoginHelper.closeLoginPage()
                PaySdkManager.forceLoginHuaWeiWithoutCheckEnv(
                    loginActivity,
                    object : LoginListener {
                        override fun onSuccess(user: User?) {
                            // PaySdk is told of the login only when a user came back, yet the
                            // event, saveUser and afterPayment all run even for a null user.
                            if (user != null) {
                                PaySdk.onLoginSuccess()
                            }
                            PayHelper.payCallback?.invoke("login_ss", "source", "dire_hw_login", 0)
                            PayHelper.userRepo.saveUser(user)
                            dismissLoading()
                            lifecycleScope.launch {
                                afterPayment(this@SubMultiProductsFragment, user, loginActivity, selectPayMode)
                            }
                        }

                        override fun onError(code: Int, messageInfo: String, message: String) {
                            // The event carries code and messageInfo, for example "6_cancel",
                            // while the user only sees the generic l_f toast.
                            PayHelper.payCallback?.invoke("hw_login_fail", "reason", "${code}_${messageInfo}", 0)
                            dismissLoading()
                            showToast(R.string.l_f)
                        }

                        override fun onStart() {

                        }

                    })
            }
        }

        // The callback is registered before one-key login starts, so the flow's events reach it.
        PhoneLoginHelper.setLoginCallBack(value)
        PhoneLoginHelper.startOneKeyLogin(act)
    }

    private fun showLoading() {
        val activity = activity
        if (activity is SubMultiProductsActivity) {
            // Runs on the UI thread so it can be called from any thread; it does nothing when the
            // host is another activity or the fragment is detached.
            activity.runOnUiThread {
                activity.showLoading()
            }
        }
    }

    private fun dismissLoading() {
        val activity = activity
        if (activity is SubMultiProductsActivity) {
            activity.runOnUiThread {
                activity.dismissLoading()
            }
        }
    }

    fun showToast(resourceId: Int) {
        val ctx = context
        if (null != ctx) {
            // Does nothing when the fragment has no context.
            Toast.makeText(ctx, resourceId, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The three span classes differ only in the PayHelper hook they call when clicked, and nothing
     * happens when that hook is null.
     */
    class ServiceClickListener(color: Int) : ColorClickableSpan(color) {
        override fun onClick(view: View) {
            PayHelper.onDismiss?.invoke()
        }
    }

    class AgreementClickListener(color: Int) : ColorClickableSpan(color) {
        override fun onClick(view: View) {
            PayHelper.onBuyClick?.invoke()
        }
    }

    class OnceProtocolClickListener(color: Int) : ColorClickableSpan(color) {
        override fun onClick(view: View) {
            PayHelper.onDismiss?.invoke()
        }
    }
}
