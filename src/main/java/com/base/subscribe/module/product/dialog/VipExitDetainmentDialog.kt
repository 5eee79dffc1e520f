/*
 * On view creation the dialog reads the agreement URL from the pay theme, builds the agreement
 * line with a link span and starts skuQueryCoroutine in its lifecycle scope. A successful query
 * turns the loaded SKUs into one product through SkuDataHolder.findSingleSku and shows its name
 * and price; a null product or a failed query closes the dialog through leave.
 */
package com.base.subscribe.module.product.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import agreement.AgreementFragment
import app.pay.dialog2.skuQueryCoroutine
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.entity.Sku
import kotlinx.coroutines.launch
import subscribe.ui.PayClickLambda
import subscribe.ui.VipServiceSpan

/**
 * The multi-product page's retention dialog (its exit dialog): it offers the product of its own page (page2), paid
 * on the product's channel once the VIP service agreement is ticked or agreed to; with no offer, or on its close, the
 * user leaves.
 */
class VipExitDetainmentDialog : BaseSubDialog() {
    lateinit var binding: Binding

    /** The agreement step shown when the box is not ticked. */
    var agreementDialog: AgreementFragment? = null
    var styleRes = 0

    /** The VIP service agreement's page, from the pay theme; [vipUrl] is the same page. */
    var protocolUrl = ""
    val vipUrl: String get() = protocolUrl

    override fun getPageName(): String = PaySdkManager.PAGE_EXIT_DIALOG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_vip_exit_detainment, container, false).also { binding = Binding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The attributes come from the theme named by SubInitManager.subConfig, not the dialog's
        // own, and a theme without the URL leaves it empty.
        requireContext().theme.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme).apply {
            protocolUrl = getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
            recycle()
        }
        val link = "《" + getString(R.string.string_protocol_vip_service) + "》"
        val color = ContextCompat.getColor(requireContext(), R.color.color_2782FF)
        // The format gets an empty argument and the link is appended after it, so the span covers
        // only the bracketed name.
        binding.agreement.text = SpannableStringBuilder(getString(R.string.vip_exit_agreement, ""))
            .append(link, VipServiceSpan(this, color), 0)
        // Without LinkMovementMethod, taps on the span would not reach it.
        binding.agreement.movementMethod = LinkMovementMethod.getInstance()
        binding.close.setOnClickListener { leave() }
        // Taps before the query finishes find productEntity null and do nothing.
        binding.pay.setOnClickListener { v -> productEntity?.let { PayClickLambda(this, it)(v) } }
        lifecycleScope.launch {
            // Only the Sku items of skuList go to findSingleSku, which also caches them under this
            // page's name; the text joins name and price, e.g. "Month" and "9.9" give "Month
            // ¥9.9".
            skuQueryCoroutine(this@VipExitDetainmentDialog, onSuccess = {
                productEntity = SkuDataHolder.findSingleSku(getPageName(), skuList.filterIsInstance<Sku>())
                val product = productEntity
                if (product == null) leave()
                else PaySdkManager.getShowPrice(product.sku) { price -> binding.product.text = "${product.sku.name} ¥$price" }
            }, onFailure = { leave() })
        }
    }

    /** Closes the dialog, and the host leaves. */
    private fun leave() {
        // safeDismiss skips a dialog no longer added, but clickClose is still reported, so the
        // host leaves either way.
        safeDismiss(this)
        subDialogCallback?.clickClose()
    }

    /** The views of dialog_vip_exit_detainment. */
    class Binding(val root: View) {
        val close: View = root.findViewById(R.id.vip_exit_close)
        val product: TextView = root.findViewById(R.id.vip_exit_product)
        val pay: View = root.findViewById(R.id.vip_exit_pay)
        val agreementCheck: CheckBox = root.findViewById(R.id.vip_exit_agreement_check)
        val agreement: TextView = root.findViewById(R.id.vip_exit_agreement)
    }
}
