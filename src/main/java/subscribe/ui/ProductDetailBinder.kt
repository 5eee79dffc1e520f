/*
 * Fills the single-product page once its product has loaded. It closes the loading first, then
 * writes the price asynchronously and makes the renewal agreement text a clickable link.
 */
package subscribe.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import app.subscribe.ui2.SingleProductFragment
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity

/** Shows the loaded single product's price and the renewal agreement link; the loading closes either way. */
class ProductDetailBinder(private val fragment: SingleProductFragment) : (Any?) -> Unit {
    override fun invoke(loaded: Any?) {
        // Runs before the early returns, so the loading closes even when the view is gone or
        // nothing loaded.
        fragment.dismissLoading()
        val binding = fragment.binding ?: return
        // A value that is not a ProductEntity throws here; a null product leaves the texts as they
        // were.
        val product = loaded as ProductEntity? ?: return
        // The price arrives through a callback and is shown with its period: price 12 and
        // renewalPeriod month gives ¥12/month.
        PaySdkManager.getShowPrice(product.sku) { price -> binding.titleText.text = "¥$price/${product.renewalPeriod}" }
        val agreement = "《" + fragment.getString(R.string.string_protocol_renewal) + "》"
        binding.secondaryText.text = SpannableString(agreement).apply {
            // The span covers the whole string, brackets included, from 0 to its length.
            setSpan(ProtocolLinkClickListener(fragment), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the TextView would not pass clicks to the span.
        binding.secondaryText.movementMethod = LinkMovementMethod.getInstance()
    }
}
