/*
 * A dialog that shows a product's renewal terms, with helper objects filling it in:
 * SwitchRenewalAction builds the binding, and PriceTextUpdater receives the auto-renewal price.
 * binding, protocol and url are set only in onCreate, so they must not be read before the dialog
 * is created. Agreeing closes the dialog, then calls the optional listener, and last the required
 * onAgree callback.
 */
package agreement

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.clicks.DispatchClickListener
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.bean.ProductEntity
import subscribe.ui.PriceTextUpdater
import subscribe.ui.SwitchRenewalAction

/**
 * The agreement step before paying [product]: its renewal terms with links to the VIP service agreement
 * ([protocol]) and the renewal agreement ([url]) from the pay theme; agreeing goes on to payment through [onAgree].
 */
class AgreementFragment(context: Context, val product: ProductEntity, private val onAgree: () -> Unit) :
    Dialog(context, R.style.CustomDialog) {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogAgreementBinding
    var styleRes = 0
    /**
     * protocol and url stay empty until onCreate reads the theme, and stay empty if the theme
     * lacks either attribute.
     */
    var protocol = ""
    var url = ""

    /** Told when the user agrees, before the payment goes on. */
    var onAgreeListener: (() -> Unit)? = null
    /**
     * Resolved against the dialog's context on every read.
     */
    val color: Int get() = ContextCompat.getColor(context, R.color.color_2782FF)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SwitchRenewalAction with kind 1 returns the binding as a plain value, hence the cast; if
        // it returns anything but a DialogAgreementBinding, this throws ClassCastException.
        binding = SwitchRenewalAction(this, 1)() as DialogAgreementBinding
        setContentView(binding.root)
        // The attributes come from the subscribe config's theme resource, not from the dialog's
        // own style.
        context.theme.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme).apply {
            protocol = getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
            url = getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
            // recycle hands the TypedArray back to the system, so it must come after both reads.
            recycle()
        }
        // Asks for the auto-renewal price by the product's sku; PriceTextUpdater kind 0 is given
        // this dialog and receives the answer.
        PaySdkManager.getAutoSubPrice(product.sku, PriceTextUpdater(0, this))
        binding.tvAgree.setOnClickListener {
            // The dialog closes first, then the listener runs, and only then does onAgree carry on
            // to payment.
            dismiss()
            onAgreeListener?.invoke()
            onAgree()
        }
        // Cancel goes through DispatchClickListener kind 1 with this dialog.
        binding.tvCancel.setOnClickListener(DispatchClickListener(1, this))
    }

    /**
     * Both helpers resolve a string resource through the dialog's context.
     */
    fun getProtocolText(id: Int): String = context.getString(id)

    fun getString(id: Int): String = context.getString(id)
}
