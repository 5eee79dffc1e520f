/*
 * Shows a single-product subscription page and starts its purchase. onCreate reads the "source"
 * argument and the service and renewal protocol strings from the configured theme. onCreateView
 * inflates the layout into a CountDownBinding, or throws naming the first missing view.
 * onViewCreated logs the page show, starts a countdown, wires the close, pay and selection clicks,
 * shows the loading dialog and hands an RxLaunchBlock to the coroutine launcher. The pay button
 * routes through ClickHandler to pay() or showPayDialog(), which read the productEntity that
 * LoadSingleSkuAction fills in.
 */
package app.subscribe.ui2

import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.applog.AnalyticsReporter
import app.applog.ExperimentUtil
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer
import com.mivozo.camera.widget.StatusBar
import com.base.subscribe.widget.SubLottieView
import com.tools.pay.PaySdk
import agreement.AgreementFragment
import kotlin.jvm.internal.Ref
import subscribe.ui.AppLog2
import subscribe.ui.AppUtils
import subscribe.ui.CountDownBinding
import subscribe.ui.LoginErrorHandler
import common.PaySuccessCallback
import common.PayFailureCallback
import common.PlatformRegistry
import subscribe.ui.PriceTextUpdater
import common.LoadingDialogInitializer
import subscribe.ui.TextCountDownCallback

class SingleProductFragment : Fragment() {

	/**
	 * Created on first access, which happens in onViewCreated.
	 */
	val loadingDialog by lazy(LoadingDialogInitializer(this, 1))

	@JvmField
	var binding: CountDownBinding? = null
	/**
	 * Kept so showPayDialog can skip opening while the current dialog is showing.
	 */
	var dialog: AgreementFragment? = null
	/**
	 * Created in onViewCreated and cancelled in onDestroy. It stays null if the view was never
	 * created.
	 */
	var countDownTimer: MyCountDownTimer? = null
	/**
	 * Assigned only when arguments exist, and falls back to "" when the key is absent. It must be
	 * set before LoadSingleSkuAction reads it.
	 */
	lateinit var source: String
	var productEntity: ProductEntity? = null
	/**
	 * Both protocol strings come from the theme in onCreate. They stay "" when the attribute is
	 * missing or the fragment has no context yet.
	 */
	var serviceProtocol = ""
	var renewalProtocol = ""
	@JvmField
	var isLoaded = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			source = it.getString("source") ?: ""
			AppLog2.info("SingleProductFragment", "mSource = $source")
		}

		// The array is null when the fragment has no context, and then both protocol strings keep
		// their defaults.
		val array: TypedArray? =
			this.context?.theme?.obtainStyledAttributes(
				SubInitManager.subConfig.themeRes,
				R.styleable.SubscribeTheme
			)
		if (array != null) {
			serviceProtocol =
				array.getString(R.styleable.SubscribeTheme_vipServiceProtocol)
					?: ""
			renewalProtocol =
				array.getString(R.styleable.SubscribeTheme_vipRenewalProtocol)
					?: ""
			// Both strings are read into fields before the TypedArray is recycled, since it may
			// not be used after recycling.
			array.recycle()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
	): View {
		// Inflated without a parent. The root must be a FrameLayout, because it is cast below.
		val view = layoutInflater.inflate(R.layout.fragment_single_product, null, false)
		// id of the view being looked up, reported if it is missing
		var id = R.id.clBottom
		// Each step sets id before its lookup, so the first missing view exits the block with id
		// naming it. For example, if tvTitle is absent, the throw below reports R.id.tvTitle.
		// Views that are only checked are still required but not kept.
		run bind@{
			if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
			id = R.id.iv_agree
			val ivAgree = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
			id = R.id.iv_vip_single_bg
			if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@bind
			id = R.id.iv_vip_single_comment_avatar
			if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@bind
			id = R.id.iv_vip_single_comment_star_1
			if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@bind
			id = R.id.iv_vip_single_comment_star_2
			if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@bind
			id = R.id.iv_vip_single_comment_star_3
			if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@bind
			id = R.id.iv_vip_single_comment_star_4
			if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@bind
			id = R.id.iv_vip_single_comment_star_5
			if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) == null) return@bind
			id = R.id.statusbar
			if (ViewBindings.findChildViewById<StatusBar>(view, id) == null) return@bind
			id = R.id.tvTitle
			if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
			id = R.id.tv_vip_des_1
			if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
			id = R.id.tv_vip_des_2
			if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
			id = R.id.tv_vip_des_3
			if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
			id = R.id.tv_vip_des_4
			if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
			id = R.id.tv_vip_des_5
			if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@bind
			id = R.id.tv_vip_single_comment_content
			if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
			id = R.id.tv_vip_single_comment_nickname
			if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) == null) return@bind
			id = R.id.tv_vip_single_content
			val singleContent = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
			id = R.id.view_vip_single_comment_bg
			if (ViewBindings.findChildViewById<View>(view, id) == null) return@bind
			id = R.id.vipBtSubscribe
			val subscribeButton = ViewBindings.findChildViewById<SubLottieView>(view, id) ?: return@bind
			id = R.id.vipBtSubscribeRightHint
			val subscribeHint = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
			id = R.id.vipBtSubscribeRightHintArea
			if (ViewBindings.findChildViewById<CardView>(view, id) == null) return@bind
			id = R.id.vipSingleBottomTvArticle
			val bottomArticle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
			id = R.id.vipSingleIvClose
			val closeIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
			id = R.id.vipSingleRoot
			if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
			id = R.id.vipSingleTvCloseTimer
			val closeTimer = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
			// Throws ClassCastException if the layout root is not a FrameLayout.
			val rootLayout = view as FrameLayout
			binding = CountDownBinding(
				rootLayout,
				ivAgree,
				singleContent,
				subscribeButton,
				subscribeHint,
				bottomArticle,
				closeIcon,
				closeTimer
			)
			// run is inline, so this return leaves onCreateView itself.
			return rootLayout
		}
		// Reached only when a lookup above returned null.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
	}

	override fun onDestroy() {
		countDownTimer?.cancel()
		super.onDestroy()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		AppLog2.event("XhReport", "event = pay_show")
		if (ExperimentUtil.isEnabled(AnalyticsReporter.appLogExperimentId, AnalyticsReporter.getCurrencyMode())) {
			AnalyticsReporter.report("pay_show", null, false)
		}

		// Started on every view creation; onDestroy cancels the latest timer.
		countDownTimer = MyCountDownTimer(3000, 1000)
		countDownTimer?.start(TextCountDownCallback(this))

		binding?.closeIcon?.setOnClickListener {
			requireActivity().finish()
		}
		// ClickHandler kind 0 uses rootLayout's selected state to choose between pay() and the
		// agreement dialog.
		binding?.lottieIcon?.setOnClickListener(ClickHandler(0, this))

		binding?.rootLayout?.let {
			// Network state is checked once, here. The root stays hidden if the fragment starts
			// offline.
			it.visibility = if (AppUtils.getNetworkStateChecker().isConnected()) View.VISIBLE else View.GONE
		}
		// Each tap flips the selected state that ClickHandler reads. It starts unselected, so the
		// first pay tap opens the agreement dialog.
		binding?.rootLayout?.setOnClickListener {
			it.isSelected = !it.isSelected
		}

		// The guard keeps the dialog from being shown twice.
		if (!loadingDialog.isShowing) {
			loadingDialog.show()
		}

		// Hands the lifecycle scope and an RxLaunchBlock for this fragment to the launcher.
		AppUtils.launchCoroutine(this.lifecycleScope, RxLaunchBlock(this))
	}

	fun pay() {
		// A null productEntity or a null SKU for index 1 makes pay() do nothing.
		val singleSku = productEntity?.getPaySku(1)
		if (singleSku == null) {
		} else {
			// The interval defaults to 0 when the product or its external data is null. Zero or
			// more goes through the tag and timer check, and a negative value takes the
			// original-price branch.
			val interval: Int = productEntity?.external?.interval ?: 0
			if (interval > -1) {
				// ObjectRef lets PriceTextUpdater write the tag back. It is read right after
				// getSkuTag, so it holds only what was written before that call returned.
				val skuTag = Ref.ObjectRef<String>()
				skuTag.element = ""
				val currentSku = productEntity?.getPaySku(1)
				PaySdkManager.getSkuTag(
					productEntity?.getPaySku(1),
					PriceTextUpdater(1, skuTag)
				)
				// The tag and interval decide whether the auto-renew price or the shown price is
				// fetched and logged.
				val isEnd =
					ProductDownTimeManager.isTimeEnd(skuTag.element, interval)
				if (isEnd) {
					// 自动续期
					val subscribePrice = Ref.ObjectRef<String>()
					subscribePrice.element = ""
					PaySdkManager.getAutoSubPrice(
						currentSku,
						PriceTextUpdater(1, subscribePrice)
					)
					AppLog2.info("SingleProductFragment", "subscribePrice = ${subscribePrice.element}")
					subscribePrice.element
				} else {
					val showPrice = Ref.ObjectRef<String>()
					showPrice.element = ""
					PaySdkManager.getShowPrice(
						currentSku,
						PriceTextUpdater(1, showPrice)
					)
					AppLog2.info("SingleProductFragment", "showPrice = ${showPrice.element}")
					showPrice.element
				}
			} else {
				val originalPrice = Ref.ObjectRef<String>()
				originalPrice.element = ""
				PaySdkManager.getOriginalPrice(
					productEntity?.getPaySku(1),
					LoginErrorHandler(0, originalPrice)
				)
				AppLog2.info("SingleProductFragment", "originalPrice = ${originalPrice.element}")
				originalPrice.element
			}
			// The same singleSku is paid whichever price branch ran. Both callbacks receive this
			// fragment.
			PaySdk.pay(
				requireActivity(),
				singleSku,
				paySuccess = PaySuccessCallback(this, singleSku),
				payFail = PayFailureCallback(this)
			)
		}
	}


	/**
	 * Safe to call when nothing is showing, because dismiss runs only while the dialog is visible.
	 */
	fun dismissLoading() {
		if (loadingDialog.isShowing) {
			loadingDialog.dismiss()
		}
	}


	/**
	 * Builds a new AgreementFragment on each call unless the current one is showing.
	 */
	fun showPayDialog() {
		var isShow = dialog?.isShowing ?: false
		if (isShow) return
		productEntity?.let { product ->
			context?.let { ctx ->
				dialog = AgreementFragment(
					ctx,
					product,
					PlatformRegistry(this)
				)
			}
		}
		// If productEntity or context is null, any earlier dialog is shown again. With no earlier
		// dialog, nothing happens.
		dialog?.show()
	}

	companion object {
		/** The page for the product page's start arguments ("source" among them). */
		fun newInstance(arguments: Bundle?) = SingleProductFragment().apply { this.arguments = arguments }
	}
}
