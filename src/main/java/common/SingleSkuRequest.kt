package common

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import app.subscribe.ui2.LoadSingleSkuAction
import app.subscribe.ui2.SingleProductFragment
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import subscribe.ui.ProtocolLinkClickListener

/** Loads the single product and shows its price and the renewal agreement link; the loading closes either way. */
class SingleSkuRequest(private val fragment: SingleProductFragment) {
    suspend fun invoke() {
        val product = try {
            LoadSingleSkuAction(fragment)()
        } catch (e: Exception) {
            null
        }
        fragment.dismissLoading()
        val binding = fragment.binding ?: return
        product ?: return
        PaySdkManager.getShowPrice(product.sku) { price -> binding.titleText.text = "¥$price/${product.renewalPeriod}" }
        val agreement = "《" + fragment.getString(R.string.string_protocol_renewal) + "》"
        binding.secondaryText.text = SpannableString(agreement).apply {
            setSpan(ProtocolLinkClickListener(fragment), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.secondaryText.movementMethod = LinkMovementMethod.getInstance()
    }
}
