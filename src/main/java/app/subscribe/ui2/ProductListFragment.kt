/*
 * Runs the multi-product pay page as a fragment whose state lives in ProductViewModel and whose
 * views are held in ProductListBinding from onCreateView on. onViewCreated wires the clicks, the
 * back callback, the 3 s close timer, the exit dialog and the agreement link, starts
 * LifecycleCollectLambda to render the view model's state, and fires the first load. A pay goes
 * through doPay, which may hold the product until the host's login ends and loginLauncher resumes
 * it; a close checks shouldExitFlow and calls exitFlow so the exit dialog appears once.
 */
package app.subscribe.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.CheckBox
import android.widget.TextView
import agreement.AgreementFragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.SubInitManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.base.subscribe.utils.MyCountDownTimer
import com.tools.pay.LoadingDialog
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch
import subscribe.ui.CountDownFinishCallback
import subscribe.ui.DialogBackPressCallback
import subscribe.ui.DispatchClickListener
import subscribe.ui.PaySuccessCallback
import subscribe.ui.RenewalProtocolSpan

/**
 * The template library's multi-product page (MultProductActivity opens it; nothing in the app starts that activity):
 * the products of [source] loaded through [ProductViewModel] behind a loading spinner and listed by
 * [LifecycleCollectLambda], the reload after an error, the agreement box and the renewal agreement's link, the pay
 * button for the picked product, and the close (shown, and back taken, after a 3 s count-down), which first shows the
 * retention dialog that asks a leaving user to stay. The banner is not written.
 */
class ProductListFragment : Fragment() {
    var source = ""

    /** When the user last asked for a reload. */
    var retryClickTime = 0L

    /** The dialog that asks a leaving user to stay (the retention dialog); shown on the first close only. */
    var exitDialog: BaseSubDialog? = null
    private var exitDialogShown = false
    private var loadingDialog: LoadingDialog? = null
    private val viewModel: ProductViewModel by viewModels()

    var subCallback: SubCallback? = null

    /** The pay channels the page offers; the first that has a price for the product pays. */
    var adapterConfig = PayChanelConfig(listOf(0, 1))

    /** Whether offers whose count-down has ended leave the list. */
    var productAdapterFlag = true
    var bannerInfo: List<String> = emptyList()
    lateinit var productAdapter: ProductAdapter
    private var viewBinding: ProductListBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set viewBinding.
     */
    val binding: ProductListBinding get() = viewBinding!!

    /** The pay channel of the last pay. */
    var payType = 0

    /** The renewal agreement's page, from the pay theme. */
    var protocolUrl = ""
    @JvmField
    var countDownFinished = false
    @JvmField
    var showCloseButton = true
    /**
     * Counts 3000 ms in 1000 ms steps; it starts in onViewCreated and is cancelled only in
     * onDestroy.
     */
    private val countDownTimer = MyCountDownTimer(3000, 1000)

    /** The same views, as LifecycleCollectLambda asks for them. */
    fun binding(): ProductListBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_product_list, container, false).also { viewBinding = ProductListBinding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.errorView.setOnClickListener(MultiClickListener(0, this))
        binding.productButton.setOnClickListener(SubDialogClickListener(0, this))
        binding.closeIcon.setOnClickListener(DispatchClickListener(1, this))
        // Tied to viewLifecycleOwner, so the back callback goes away with the view and is added
        // again if the view is made again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, DialogBackPressCallback(this))
        countDownTimer.start(CountDownFinishCallback(this))
        // The dialog is made once per fragment, so a view recreated later reuses the same dialog
        // and its callback.
        if (exitDialog == null) {
            exitDialog = VipExitDetainmentDialog().also { it.subDialogCallback = SubDialogCallbackImpl(this, it) }
        }
        // Reads the renewal agreement page from the library's configured theme; a missing
        // attribute gives an empty string, and recycle hands the TypedArray back, so it must not
        // be used afterwards.
        requireContext().theme.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme).apply {
            protocolUrl = getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
            recycle()
        }
        val link = "《" + getString(R.string.string_protocol_renewal) + "》"
        // The link text is appended with RenewalProtocolSpan over its whole length; the
        // LinkMovementMethod set on the next line is what lets taps on clickable spans in this
        // text be handled.
        binding.productTip.text = SpannableStringBuilder(getString(R.string.sub_product_tip) + " ").append(link,
            RenewalProtocolSpan(this, ContextCompat.getColor(requireContext(), R.color.color_2782FF)), 0)
        binding.productTip.movementMethod = LinkMovementMethod.getInstance()
        // Launched in the fragment's lifecycleScope, so the collection lasts until the fragment is
        // destroyed, not just until its view is.
        lifecycleScope.launch { LifecycleCollectLambda(this@ProductListFragment).run() }
        subCallback?.onPageShow(source)
        // Starts the first load by running the error view's own click handler with a null view,
        // the same path a reload takes.
        MultiClickListener(0, this).onClick(null)
    }

    /**
     * For example, 2 products give a 2-column grid, 5 products a 3-column grid, and 0 or 1 product
     * a plain vertical list.
     */
    fun createLayoutManager(products: List<ProductEntity>): RecyclerView.LayoutManager =
        if (products.size > 1) GridLayoutManager(context, minOf(products.size, 3)) else LinearLayoutManager(context)

    fun showErrorView(show: Boolean) {
        binding.errorView.isVisible = show
    }

    /**
     * The error itself is not read; any failure hides the spinner and shows the error view.
     */
    fun handleError(error: Throwable) {
        hideLoading()
        showErrorView(true)
    }

    /** The agreement step that a subscription asks through while the page's box is not ticked. */
    var agreementDialog: AgreementFragment? = null

    /** Told when the user agrees in that step. */
    var agreeListener: (() -> Unit)? = null

    /** The pay channel for the picked product: the first of the page's channels that prices it. */
    fun currentPayType(): Int {
        // With nothing picked yet, the channel of the last pay is returned, which is 0 before any
        // pay.
        val product = viewModel.selected ?: return payType
        return adapterConfig.payTypeFor(product)
    }

    /** The picked product's place in the list. */
    fun selectedIndex(): Int = productAdapter.products.indexOf(viewModel.selected)

    /** Picks [product], the one at [index] of the list, and pays for it. */
    fun selectProduct(product: ProductEntity, index: Int) {
        viewModel.selected = product
        doPay(product, currentPayType())
    }

    /** A purchase held back while the host logs the user in, and its pay channel; [ActivityResultListener] resumes it. */
    var pendingProduct: ProductEntity? = null
    var pendingPayType = 0

    /** Where the host starts its login for a result; a login that ends with RESULT_OK resumes the held purchase. */
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultListener(this))

    /** Pays for [product] on [payType] unless the page's host logs the user in first; the result goes to the host. */
    fun doPay(product: ProductEntity, payType: Int) {
        // A null subCallback counts as no login, so the pay starts at once; when the host takes
        // over, the product and channel wait in pendingProduct and pendingPayType.
        if (subCallback?.onLogin(false) == true) {
            pendingProduct = product
            pendingPayType = payType
            return
        }
        pendingProduct = null
        this.payType = payType
        // Uses the product's sku for this channel, or its plain sku when the channel has none.
        val sku = product.getPaySku(payType) ?: product.sku
        // A success runs PaySuccessCallback for this product; a failure reports the source, the
        // product, the failing channel and the message to the host.
        PaySdk.pay(requireActivity(), sku,
            paySuccess = { PaySuccessCallback(this, product)() },
            payFail = { _, payType, msg -> subCallback?.payFailed(source, product, payType, msg) })
    }

    /** The views of fragment_product_list. */
    class ProductListBinding(val root: View) {
        val productLayout: View = root.findViewById(R.id.product_layout)
        val productList: RecyclerView = root.findViewById(R.id.product_list)
        val productTip: TextView = root.findViewById(R.id.product_tip)
        val checkAgreement: CheckBox = root.findViewById(R.id.check_agreement)
        val productButton: TextView = root.findViewById(R.id.product_button)
        val errorView: TextView = root.findViewById(R.id.error_view)
        @JvmField
        val closeIcon: View = root.findViewById(R.id.close_icon)
        @JvmField
        val countDownText: TextView = root.findViewById(R.id.count_down_text)
    }

    companion object {
        /** A product paid in the retention dialog ends the page. */
        fun handlePaySuccess(fragment: ProductListFragment, product: ProductEntity) {
            // Ends the whole host activity, not only this fragment.
            fragment.activity?.finish()
        }

        fun newInstanceBanner(payChanelConfig: PayChanelConfig, bannerInfo: List<String>, callback: SubCallback, source: String) =
            ProductListFragment().also {
                it.adapterConfig = payChanelConfig
                it.bannerInfo = bannerInfo
                it.subCallback = callback
                it.source = source
            }
    }

    /** True while a set exit dialog has not been shown: a close then shows it instead of leaving. */
    val shouldExitFlow: Boolean
        get() = exitDialog != null && !exitDialogShown

    fun viewModel(): ProductViewModel = viewModel

    fun showLoading() {
        // Does nothing when the fragment is not attached; one dialog is made and then reused for
        // every later show.
        val context = context ?: return
        loadingDialog = loadingDialog ?: LoadingDialog(context)
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /** Shows the exit dialog once. */
    fun exitFlow() {
        // The flag is set before showing, so shouldExitFlow turns false and later closes no longer
        // bring the dialog back.
        exitDialogShown = true
        exitDialog?.show(childFragmentManager, "exit")
    }

    override fun onDestroy() {
        // Stops the close timer and dismisses the spinner before the fragment goes.
        countDownTimer.cancel()
        hideLoading()
        super.onDestroy()
    }
}
