/*
 * Keeps its own product list and one selected entry, and the page supplies a fresh list through
 * setProductData. A single MyCountDownTimer aims at the soonest ending timed offer. When it fires,
 * ended offers are removed, the selection is repaired, the page is told, and the timer re-arms for
 * the next offer. Start times live in ProductDownTimeManager under a page-and-sku tag, so they
 * outlast this adapter.
 */
package com.base.subscribe.base.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer
import java.math.BigDecimal

/**
 * The product cards of a paywall [page]: one is selected at a time (the default pick first), a tap selects another.
 * A timed offer (its extra settings say it counts down, for `interval` hours from when the page first showed it) is
 * taken off the list once its time is over, when the page asks for that; the page is then told.
 */
abstract class SubBaseProductAdapter(private val page: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own copy; setProductData replaces its contents instead of keeping the caller's
     * list.
     */
    val products = mutableListOf<ProductEntity>()
    var mSelectProduct: ProductEntity? = null
    /**
     * When false, ended offers stay listed and no timer is started.
     */
    private var removeCountDownProduct = true
    private var onSelectProduct: ((ProductEntity, Int) -> Unit)? = null
    private var onCountDownRemoveItem: (() -> Unit)? = null
    private var timer: MyCountDownTimer? = null

    fun setRemoveCountDownProduct(remove: Boolean) {
        removeCountDownProduct = remove
    }

    fun setOnSelectProductListener(listener: (ProductEntity, Int) -> Unit) {
        onSelectProduct = listener
    }

    fun setCountDownRemoveItemListener(listener: () -> Unit) {
        onCountDownRemoveItem = listener
    }

    fun setProductData(list: List<ProductEntity>) {
        products.clear()
        products.addAll(list)
        // Ended offers are removed before picking the selection, so a fresh list never starts with
        // an ended offer selected.
        removeEndedOffers()
        mSelectProduct = products.firstOrNull { it.isDefaultSelected } ?: products.firstOrNull()
        notifyDataSetChanged()
        startTimer()
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * For page "main" and sku 12 the tag is "main,12", so the same product counts down separately
     * on each page.
     */
    protected fun timerTag(product: ProductEntity) = "$page,${product.sku.id}"

    /**
     * A null external, or one whose flag is true, is not timed.
     */
    protected fun isTimed(product: ProductEntity) = product.external?.isNotTimerSku == false

    /** How long the timed [product] has left, its count-down starting now when the page shows it for the first time. */
    protected fun timeLeft(product: ProductEntity, now: Long = System.currentTimeMillis()): Long {
        val tag = timerTag(product)
        // -1 means no start is saved yet; the first call stores now, and later calls reuse that
        // time.
        if (ProductDownTimeManager.getStartTime(tag) == -1L) ProductDownTimeManager.saveStartTime(tag, now)
        // Example: an interval of 24 started 2 hours ago leaves 22 × 3,600,000 = 79,200,000 ms.
        // The result goes negative once the offer is over.
        return ProductDownTimeManager.getStartTime(tag) + product.external.interval * 3_600_000L - now
    }

    /** Takes ended timed offers off the list; true when one was taken off. */
    private fun removeEndedOffers(): Boolean {
        if (!removeCountDownProduct) return false
        // Whether an offer has ended is asked of ProductDownTimeManager with the same tag that
        // timeLeft uses.
        return products.removeAll { isTimed(it) && ProductDownTimeManager.isTimeEnd(timerTag(it), it.external.interval) }
    }

    /** Counts down to the end of the soonest timed offer, then takes it off and counts to the next. */
    private fun startTimer() {
        // Cancels any earlier timer first, so only one count-down runs at a time.
        cancelTimer()
        if (!removeCountDownProduct) return
        val now = System.currentTimeMillis()
        // With no timed products, no timer is started.
        val left = products.filter { isTimed(it) }.minOfOrNull { timeLeft(it, now) } ?: return
        // A negative time is raised to 0, and one extra second is added. Example: 5,000 ms left
        // gives a 6,000 ms timer, which finishes just past the offer's end.
        timer = MyCountDownTimer(left.coerceAtLeast(0L) + 1_000L, 1_000L).apply {
            start(object : MyCountDownTimer.DefaultTimerCallBack() {
                override fun onFinish() {
                    if (removeEndedOffers()) {
                        // If the selected offer was removed, the first remaining product becomes
                        // the selection, or null when none remain.
                        if (mSelectProduct !in products) mSelectProduct = products.firstOrNull()
                        notifyDataSetChanged()
                        onCountDownRemoveItem?.invoke()
                    }
                    // Re-arms after every finish, whether or not anything was removed, so the next
                    // soonest offer is counted.
                    startTimer()
                }
            })
        }
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = products[position]
        if (holder is BaseViewHolder) {
            holder.tvProductName?.text = product.sku.name
            // prices are in cents: 1990 is shown as 19.9
            holder.tvProductPrice?.text = holder.itemView.context.getString(R.string.pay_str_sub_money_symbol) +
                BigDecimal.valueOf(product.sku.price).divide(BigDecimal(100)).toPlainString()
            holder.onProductBound(product)
        }
        // Selection is compared with equals against mSelectProduct, which must therefore be an
        // entry of products.
        holder.itemView.isSelected = product == mSelectProduct
        holder.itemView.setOnClickListener {
            // The position is read at tap time, since rows can move after binding. NO_POSITION
            // means the row is being removed, so the tap is ignored.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            mSelectProduct = products[index]
            // A full refresh redraws both the old and the new selected card.
            notifyDataSetChanged()
            onSelectProduct?.invoke(products[index], index)
        }
    }

    /** A product card: its name and price, which the adapter fills before [onProductBound]. */
    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvProductName: TextView? = view.findViewById(R.id.tv_product_name)
        val tvProductPrice: TextView? = view.findViewById(R.id.tv_product_price)

        open fun onProductBound(product: ProductEntity) = Unit
    }
}
