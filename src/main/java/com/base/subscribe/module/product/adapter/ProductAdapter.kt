/*
 * Extends SubBaseProductAdapter for page2, handing it the removal flag, a ResetAdapterRunnable as
 * removal listener and the list in init. Each bind of a timed card starts a fresh MyCountDownTimer
 * on the holder after cancelling the old one, and recycling cancels it too, so a holder never runs
 * two timers. The selection is kept in the base's mSelectProduct and redrawn for all rows.
 */
package com.base.subscribe.module.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer
import com.common.pay.R
import subscribe.ui.ResetAdapterRunnable

/**
 * The multi-product page's product cards: a tap selects the card and is reported to the click and select callbacks;
 * a timed offer's card shows the time it has left; [removeCountDownProduct] drops offers whose count-down has ended,
 * otherwise an ended offer counts down again. A page of two products shows them as [ProductTwoViewHolder]s.
 */
class ProductAdapter(
    list: List<ProductEntity>,
    val payChanelConfig: PayChanelConfig,
    private val removeCountDownProduct: Boolean
) : SubBaseProductAdapter("page2") {
    private var resetAdapterCallback: (() -> Unit)? = null
    private var onClickProduct: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null
    private var onSelectProduct: ((ProductEntity, Int, BaseProductViewHolder) -> Unit)? = null

    init {
        setRemoveCountDownProduct(removeCountDownProduct)
        setCountDownRemoveItemListener(ResetAdapterRunnable(this)::run)
        setProductData(list)
    }

    fun setResetAdapterCallback(callback: () -> Unit) {
        resetAdapterCallback = callback
    }

    fun getResetAdapterCallback(): (() -> Unit)? = resetAdapterCallback

    fun setOnClickProductCallback(callback: (ProductEntity, Int, BaseProductViewHolder) -> Unit) {
        onClickProduct = callback
    }

    fun setOnSelectProductCallback(callback: (ProductEntity, Int, BaseProductViewHolder) -> Unit) {
        onSelectProduct = callback
    }

    /**
     * Every row gets the same type from the list size: exactly two products give 2 and the
     * two-product holder, any other count gives 1.
     */
    override fun getItemViewType(position: Int): Int = if (products.size == 2) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ProductItemBinding(LayoutInflater.from(parent.context).inflate(R.layout.layout_sub_product_item, parent, false))
        return if (viewType == 2) ProductTwoViewHolder(binding) else ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val card = holder as ProductViewHolder
        val timedProduct = products[position]
        // The holder may come from another row, so its old timer stops before anything is rebound.
        card.timer?.cancel()
        // The time view shows only for timed products, which hides it on a holder reused from a
        // timed row.
        card.getViewBinding().c.isVisible = isTimed(timedProduct)
        if (isTimed(timedProduct)) {
            val tag = timerTag(timedProduct)
            // A negative time left is clamped to 0, so an ended offer starts a zero-length timer,
            // not a negative one.
            card.timer = MyCountDownTimer(timeLeft(timedProduct).coerceAtLeast(0L), 1_000L).also {
                it.start(if (card is ProductTwoViewHolder) ProductTwoTimerCallback(this, timedProduct, tag, card)
                    else ProductTimerCallback(this, timedProduct, tag, card))
            }
        }
        holder.itemView.setOnClickListener {
            // The position is read at tap time, as the bound one may be stale; NO_POSITION, a
            // holder with no adapter position, ignores the tap.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val product = products[index]
            // Order matters: the click callback sees the old selection, then the selection changes
            // and every row redraws, then the select callback runs.
            onClickProduct?.invoke(product, index, holder as BaseProductViewHolder)
            mSelectProduct = product
            notifyDataSetChanged()
            onSelectProduct?.invoke(product, index, holder as BaseProductViewHolder)
        }
    }

    /**
     * Stops the ticking of a card leaving the screen, so its timer cannot write into the view once
     * it is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ProductViewHolder).timer?.cancel()
    }

    /**
     * The count-down of [product] (under [tag]) has ended on its [card]: the time hides; where ended offers stay, the
     * offer counts down again.
     */
    fun onCountDownFinish(product: ProductEntity, tag: String, card: ProductViewHolder) {
        card.getViewBinding().c.isVisible = false
        // A product removed meanwhile is skipped; otherwise the stored start goes before the row
        // rebinds, so the bind finds no start for that tag.
        if (!removeCountDownProduct && product in products) {
            ProductDownTimeManager.resetStartTime(tag)
            notifyItemChanged(products.indexOf(product))
        }
    }

    open class BaseProductViewHolder(view: View) : BaseViewHolder(view)

    /** A product card whose [MyCountDownTimer] writes a timed offer's time left. */
    open class ProductViewHolder(private val binding: ProductItemBinding) : BaseProductViewHolder(binding.root) {
        var timer: MyCountDownTimer? = null

        fun getViewBinding(): ProductItemBinding = binding
    }

    /** A card of a page that lists two products. */
    class ProductTwoViewHolder(binding: ProductItemBinding) : ProductViewHolder(binding)

    /** The views of layout_sub_product_item that a card's count-down writes: [c], the time left. */
    class ProductItemBinding(val root: View) {
        @JvmField
        val c: TextView = root.findViewById(com.base.subscribe.R.id.tv_count_down)
    }
}
