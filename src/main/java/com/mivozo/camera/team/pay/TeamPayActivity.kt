/*
 * Shows team plan products for purchase, split by payment channel 0 or 1, and starts payment
 * through PaySdk for the chosen one. onCreate wires the views, then collects the view model's
 * login and user flows, and the team flow when the auto-renewal config asks for it, into helper
 * loaders before requesting data. showProducts splits a product list with splitSkus and hands the
 * chosen channel to setChannel, which binds up to two items with bindProductView. The first item
 * bound while nothing is selected goes through selectProduct, which rewrites the price, tip and
 * agreement texts. selectedSku, selectedView and selectChannel are the shared state that purchase
 * reads when the pay button is tapped.
 */
package com.mivozo.camera.team.pay

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope

import analytics.Analytics

import app.team.BaseTokenActivity

import com.common.pay.AppPayConfig
import com.common.pay.R
import com.mivozo.camera.App
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku

import databinding.TeamPayLayoutProductItemBinding
import databinding.TeamPayBinding
import com.mivozo.camera.network.entity.TeamUserInfo

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch


import org.json.JSONObject

import pay.BuildConfig
import pay.PayHelper

import app.prefs2.PrefsStore

import app.team.pay.TeamPayLinkSpan
import app.team.pay.TeamInfoUpdater
import app.team.pay.PayConfigLoader
import app.team.pay.PayProductLoader
import app.team.pay.SubProductClickListener
import app.subscribe.ui.DispatchClickListener
import app.team.pay.TeamViewModel

import app.network.ScreenUtils
import pay.isSubscription
import pay.getSubTypeLabel
import pay.formatSubscribePrice
import pay.formatShowPrice
import pay.formatPriceDesc

class TeamPayActivity : BaseTokenActivity() {

    /**
     * Callers pass nextSub, which is stored as the NEXT_SUB extra and read back by the lazy
     * nextSub property; that property is false when the extra is absent.
     */
    companion object Launcher {
        fun start(context: Context, nextSub: Boolean) {
            context.startActivity(Intent(context, TeamPayActivity::class.java).apply {
                putExtra("NEXT_SUB", nextSub)
            })
        }
    }

    /**
     * Inflated on first access; onCreate sets its root as the content view before initView touches
     * any child view.
     */
    val binding by lazy { TeamPayBinding.inflate(layoutInflater) }
    fun getViewBinding(): View = binding.root
    val viewModel by viewModels<TeamViewModel>()
    var selectedSku: Sku? = null // 选中的商品
    var currentSkus: ArrayList<Sku>? = null
    var selectedView: ViewGroup? = null // 选中的商品视图
    var animatorSet: AnimatorSet? = null
    /**
     * Holds -1 until splitSkus or setChannel sets it. Text choices treat 0 as one channel and any
     * other value as the other, and purchase passes it to getPayType.
     */
    var selectChannel = -1
    /**
     * Both lists are reused across calls: splitSkus clears and refills them, and currentSkus
     * points at one of them rather than a copy.
     */
    val channelZeroSkus = ArrayList<Sku>()
    val channelOneSkus = ArrayList<Sku>()
    val prefsStore by lazy { PrefsStore.factory.getInstance(App.application) }
    val nextSub by lazy { intent.getBooleanExtra("NEXT_SUB", false) }

    // 按支付渠道拆分商品列表，返回默认选中的渠道
    fun splitSkus(list: List<Sku>?): Int {
        // A null list returns -1 and leaves the previous lists, channel and layout visibility
        // untouched.
        if (list == null) {
            return -1
        }
        channelZeroSkus.clear()
        channelOneSkus.clear()
        channelZeroSkus.addAll(list.filter { it.payChannel == 0 })
        channelOneSkus.addAll(list.filter { it.payChannel == 1 })
        // With both channels present channel 0 wins and both layouts show; with only channel 0,
        // its layout alone shows.
        if (channelZeroSkus.isNotEmpty() && channelOneSkus.isNotEmpty()) {
            selectChannel = 0
            binding.channelZeroLayout.visibility = View.VISIBLE
            binding.channelOneLayout.visibility = View.VISIBLE
        } else if (channelZeroSkus.isNotEmpty()) {
            selectChannel = 0
            binding.channelOneLayout.visibility = View.GONE
            binding.channelZeroLayout.visibility = View.VISIBLE
        } else {
            selectChannel = 1
            binding.channelOneLayout.visibility = View.VISIBLE
            binding.channelZeroLayout.visibility = View.GONE
        }
        return selectChannel
    }

    override fun initView() {
        binding.apply {
            statusBarSpacer.layoutParams.height = ScreenUtils.getStatusBarHeight(this@TeamPayActivity)
            backButton.setOnClickListener { finish() }
            // Until a product is selected, the agreement shows only the plain user agreement and
            // privacy policy links.
            bindAgreement(null)
            payBtn.setOnClickListener {
                purchase()
            }
            joinTeamBtn.setOnClickListener(DispatchClickListener(3, this@TeamPayActivity))
            // Stays disabled until bindProductView binds a product and enables it.
            payBtn.isEnabled = false
            autoRenewCheck.setOnClickListener {
                setAutoRenew(!autoRenewCheck.isActivated)
            }
            autoRenewIcon.setOnClickListener {
                autoRenewCheck.performClick()
            }
            // Tapping the active toggle switches to the other channel and tapping the inactive one
            // picks its own channel, so either toggle flips the channel.
            channelOneToggle.setOnClickListener {
                setChannel(if (channelOneToggle.isActivated) 0 else 1)
            }
            channelZeroToggle.setOnClickListener {
                setChannel(if (channelZeroToggle.isActivated) 1 else 0)
            }
            // Matches channel 0 as the starting choice before any products arrive.
            channelZeroToggle.isActivated = true

            // Starts unchecked when the pay config or its auto-renewal section is missing.
            setAutoRenew(PayHelper.payConfig?.autoRenewalConfig?.autoRenewalChecked ?: false)
            icon.setOnClickListener {
            }

            serviceText.setOnClickListener {
            }
        }
    }

    fun purchase() {
        // Checks run in order: a logged-in user, then a selected product, then the def id. The
        // first two checks show a toast and return when they fail.
        if ((viewModel.loginState.value.data as? TeamUserInfo)?.userInfo == null) {
            Toast.makeText(this, R.string.l_p_f, Toast.LENGTH_SHORT).show()
            return
        }
        if (selectedSku == null) {
            Toast.makeText(this, R.string.hqsyxj_pay_s_o, Toast.LENGTH_SHORT).show()
            Analytics.track("team_pay_btn_click", "product", "unknown")
            return
        }
        // A product whose id is def is not sent to PaySdk. Instead the user gets the
        // already-subscribed toast, and the team state and the pay type for the current channel
        // are reloaded.
        if (TextUtils.equals("def", selectedSku!!.id)) {
                Toast.makeText(this@TeamPayActivity, R.string.hqsyxj_subscribe_already, Toast.LENGTH_SHORT).show()
                Analytics.track("team_pay_btn_click", "product", "def_product")
                viewModel.refreshTeam()
                viewModel.getPayType(selectChannel)
        } else {
            if (BuildConfig.LOG_ENABLED) Log.e("PaySdk", "支付商品信息：" + selectedSku)
            Analytics.track("team_pay_btn_click", "product", "p_${selectedSku!!.id}")
            // The button is turned off for 2000 ms so that quick repeat taps are ignored while the
            // SDK opens.
            binding.payBtn.isEnabled = false
            binding.payBtn.postDelayed( {
                binding.payBtn.isEnabled = true
            }, 2000)
            ( PaySdk.pay(
                this@TeamPayActivity,
                selectedSku!!,
                mapOf("userId" to (viewModel.loginState.value.data as? TeamUserInfo)?.userInfo?.id!!),
                null,
                paySuccess = { sku ->
                    viewModel.refreshTeam()
                    lifecycleScope.launch {
                        // On success the team state is refreshed first, then the screen is closed
                        // from a coroutine on lifecycleScope.
                        finish()
                    }
                    Analytics.track("team_pay_success", "product", "p_${selectedSku!!.id}")
                },
                payFail = { sku, payChannel, msg ->
                    Toast.makeText(this@TeamPayActivity, getString(R.string.hqsyxj_pay_fail) + "-" + msg, Toast.LENGTH_SHORT).show()
                    Analytics.track("fail", "team_pay_fail", "pay_fail_$payChannel")
                }
            ))
        }
    }

    /** Shows the team products of the channel they belong to. */
    fun showProducts(skus: List<Sku>) {
        val channel = splitSkus(skus)
        if (channel != -1) {
            setChannel(channel)
        }
    }

    fun setChannel(channel: Int) {
        selectChannel = channel
        // Exactly one toggle ends up active: channel 1 activates the channel-one toggle, and any
        // other value activates the channel-zero toggle.
        if (channel == 1) {
            binding.channelZeroToggle.isActivated = false
            binding.channelOneToggle.isActivated = !binding.channelZeroToggle.isActivated
        } else {
            binding.channelOneToggle.isActivated = false
            binding.channelZeroToggle.isActivated = !binding.channelOneToggle.isActivated
        }
        currentSkus = if (selectChannel == 1) channelOneSkus else channelZeroSkus
        // The second slot hides when the channel has fewer than two products.
        binding.product2.visibility = if ((currentSkus?.size ?: 0) >= 2) View.VISIBLE else View.GONE
        // Clearing the selection lets bindProductView auto-select the first product it binds, so
        // product1 becomes selected. With an empty list nothing is rebound and selectedSku stays
        // null, so purchase shows the select-product toast.
        selectedSku = null
        currentSkus?.let {
            if (it.size >= 2) {
                binding.product1.bindProductView(it[0])
                binding.product2.bindProductView(it[1])
            } else if (it.size == 1) {
                binding.product1.bindProductView(it[0])
            }
        }
    }

    fun selectProduct(view: ViewGroup?, sku: Sku?) {
        // The old view keeps its selected flag only when the same product is picked again; picking
        // a different product clears it.
        selectedView?.isSelected = selectedSku == sku
        selectedSku = sku
        selectedView = view
        bindAgreement(sku)
        // selectedSku now equals sku, so the new view is always marked selected.
        selectedView?.isSelected = selectedSku == sku
        if (sku != null && sku.isSubscription()) {
            binding.subscribeGroup.visibility = View.VISIBLE
            binding.autoRenewIcon.visibility = View.GONE
            binding.priceText.visibility = View.GONE
            // Subscription products hide the price line and instead show a tip whose product
            // wording is a link.
            val product = getString(R.string.hqsyxj_pay_v_a_r_p)
            val text = SpannableString(
                getString(
                    R.string.hqsyxj_pay_a_t,
                    product,
                    getString(if (selectChannel == 0) R.string.hqsyxj_pay_v_p_t_w else R.string.hqsyxj_pay_v_p_t_a)
                )
            )
            // The link span covers the first place the product wording appears inside the
            // formatted tip.
            val productStart = text.indexOf(product)
            text.setSpan(TeamPayLinkSpan(this), productStart, productStart + product.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.payTipText.movementMethod = LinkMovementMethod.getInstance()
            binding.payTipText.text = text
        } else {
            binding.subscribeGroup.visibility = View.GONE
            binding.autoRenewIcon.visibility = View.VISIBLE
            binding.priceText.visibility = View.VISIBLE
            binding.priceText.text = getString(
                R.string.hqsyxj_pay_pro_price,
                sku?.run {
                    // skuType 2 shows its own formatted price and customBusinessType 4 shows a
                    // fixed amount; every other product shows a per-day price.
                    if (skuType == 2) {
                        this.formatShowPrice()
                    } else if (customBusinessType == 4) {
                        "¥0.01"
                    } else {
                        // 非订阅商品按天折算价格
                        val days = when (customBusinessType) {
                            0 -> 365L
                            1 -> 90L
                            2 -> 30L
                            5 -> 7L
                            120 -> 7L
                            121 -> 30L
                            122 -> 365L
                            else -> 1L
                        }
                        // showPrice is treated as hundredths of the shown unit and divided with
                        // Long integer division, so any fraction is dropped. For example, 2177
                        // over 7 days gives 311, shown as ¥3.11; 2170 gives 310, shown as ¥3.1;
                        // 2100 gives 300, shown as ¥3. Unlisted types divide by 1 and show the
                        // full price.
                        val dayPrice = showPrice / days
                        if (dayPrice % 100 == 0L) {
                            "¥${dayPrice / 100}"
                        } else if (dayPrice % 10 == 0L) {
                            "¥%.1f".format(dayPrice / 100.0f)
                        } else {
                            "¥%.2f".format(dayPrice / 100.0f)
                        }
                    }
                }.orEmpty()
            )
            // Non-subscription products get the plain tip text without a link.
            binding.payTipText.text = getString(R.string.hqsyxj_pay_tip_text)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before initView so that the bound views are attached when
        // listeners and sizes are applied.
        setContentView(getViewBinding())
        initView()
        // Each flow is collected on lifecycleScope before the matching view model request is made,
        // so the first result is handled by TeamInfoUpdater or PayProductLoader.
        viewModel.loginState.onEach {
            TeamInfoUpdater(this).update(it)
        }.launchIn(lifecycleScope)
        viewModel.refreshTeam()
        viewModel.userState.onEach { PayProductLoader(this).load(it) }.launchIn(lifecycleScope)
        // Passes -1 because no channel has been chosen yet at this point.
        viewModel.getPayType(-1)
        // The pay button's pulse repeats forever, so it is cancelled when the screen is destroyed.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) animatorSet?.cancel()
        })

        // The team config is collected and requested only when autoRenewalCheckedUseXH is true; a
        // missing config counts as false.
        if (true == PayHelper.payConfig?.autoRenewalConfig?.autoRenewalCheckedUseXH) {
            viewModel.teamState.onEach { PayConfigLoader(this).load(it) }.launchIn(lifecycleScope)
            viewModel.getTeamConfig()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen logs the page again.
        Analytics.trackPage("team_vip_page_show")
    }

    fun setAutoRenew(check: Boolean) {
        binding.autoRenewCheck.isActivated = check
        // The icon mirrors the checkbox's activated state.
        binding.autoRenewIcon.isActivated = binding.autoRenewCheck.isActivated
    }

    fun FrameLayout.bindProductView(product: Sku) {
        // Each call drops the previous item and inflates a fresh one into the frame.
        removeAllViews()
        val itemBinding = TeamPayLayoutProductItemBinding.inflate(layoutInflater, this, true)
        itemBinding.run {
            priceText.text = product.formatShowPrice().removePrefix("¥")
            // Subscriptions on trial show their trial days: more than one day uses the count plus
            // the unit text, otherwise the single-day text.
            if (product.skuType == 2 && product.onTrial == 1) {
                val trial: String = product.trialDays.run {
                    if (this > 1) "$this${getString(R.string.hqsyxj_pay_v_s_u_d)}" else getString(R.string.hqsyxj_pay_v_s_u_d_o)
                }
                unitText.text = "${getString(R.string.hqsyxj_pay_v_p_u)}/${trial}"
            } else {
                unitText.text = "${getString(R.string.hqsyxj_pay_v_p_u)}/${product.getSubTypeLabel(this@TeamPayActivity, true)}"
            }
            if (product.isSubscription()) {
                priceTextTip.visibility = View.VISIBLE
                priceTextTip.text = if (product.skuType == 2) getString(R.string.hqsyxj_pay_t_v_n_p, product.formatSubscribePrice() + "/" + product.getSubTypeLabel(this@TeamPayActivity, false)) else ""
            } else {
                priceTextTip.visibility = View.GONE
            }
            // The member cap comes from the extraInfo JSON and is 0 when the field is absent;
            // malformed JSON makes the JSONObject constructor throw.
            val maxMembers: Int = if (!product.extraInfo.isNullOrEmpty()) JSONObject(product.extraInfo!!).optInt("maxMembers", 0) else 0
            buyNowText.text = getString(R.string.hqsyxj_subscript_tip, maxMembers)
            // tehuiGroup shows only in the product1 slot.
            tehuiGroup.visibility = if (this@bindProductView == binding.product1) View.VISIBLE else View.GONE
            this@bindProductView.setOnClickListener(SubProductClickListener(this@TeamPayActivity, this@bindProductView, product))
            // Only the first product bound after the selection was cleared is auto-selected.
            if (selectedSku == null)
                selectProduct(this@bindProductView, product)
            this@bindProductView.visibility = View.VISIBLE
            binding.payBtn.isEnabled = true
            // The pulse animator is built once and shared; every later bind restarts it from the
            // beginning.
            if (animatorSet == null) {
                animatorSet = AnimatorSet()
                val scaleX: ValueAnimator =
                    ObjectAnimator.ofFloat(binding.payBtn, "scaleX", 1.0f, 1.05f, 1.0f, 1.04f)
                val scaleY: ValueAnimator =
                    ObjectAnimator.ofFloat(binding.payBtn, "scaleY", 1.0f, 1.05f, 1.0f, 1.03f)
                // Each scale animator runs for 1500 ms, repeats forever and reverses, so the
                // button keeps pulsing until the ON_DESTROY observer cancels it.
                animatorSet!!.duration = 1500
                scaleX.repeatCount = ValueAnimator.INFINITE
                scaleY.repeatCount = ValueAnimator.INFINITE
                scaleX.repeatMode = ValueAnimator.REVERSE
                scaleY.repeatMode = ValueAnimator.REVERSE
                animatorSet!!.playTogether(scaleX, scaleY)
                animatorSet!!.start()
            }
            if (animatorSet!!.isRunning) {
                animatorSet!!.cancel()
            }
            animatorSet!!.start()
        }
    }

    /**
     * Rebuilt on every product selection so that the wording follows the product type and the
     * current channel.
     */
    fun bindAgreement(subProductItem: Sku?) {
        val userAgreement = getString(R.string.hqsyxj_pay_v_u_a)
        val privacyPolicy = getString(R.string.hqsyxj_pay_v_p_p)
        val normalText = getString(R.string.hqsyxj_pay_a_t_j, userAgreement, privacyPolicy)
        val agreementText = SpannableString(
            if (subProductItem != null && subProductItem.isSubscription()) {
                getString(
                    R.string.hqsyxj_pay_a_t_s_a,
                    subProductItem.formatPriceDesc(this),
                    getString(if (selectChannel == 0) R.string.hqsyxj_pay_v_p_t_w else R.string.hqsyxj_pay_v_p_t_a),
                    normalText
                )
            } else {
                normalText
            }
        )
        // The spans cover the first occurrence of each link name in the final text.
        val userAgreementStart = agreementText.indexOf(userAgreement)
        val privacyPolicyStart = agreementText.indexOf(privacyPolicy)
        agreementText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The callbacks are optional; when one is unset, the tap does nothing.
                PayHelper.onUserAgreementClick?.invoke()
            }

            // Links are drawn in the link color, underlined and without a shadow.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.hqsyxj_pay_link_color)
                ds.clearShadowLayer()
                ds.isUnderlineText = true
            }
        }, userAgreementStart, userAgreementStart + userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PayHelper.onPrivacyPolicyClick?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.hqsyxj_pay_link_color)
                ds.clearShadowLayer()
                ds.isUnderlineText = true
            }
        }, privacyPolicyStart, privacyPolicyStart + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.text = agreementText
    }
}
