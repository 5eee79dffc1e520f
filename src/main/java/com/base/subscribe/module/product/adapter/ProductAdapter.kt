package com.base.subscribe.module.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R
import subscribe.ui.ResetAdapterRunnable

/**
 * The multi-product page's product cards: a tap selects the card and is reported to the click and select callbacks;
 * [removeCountDownProduct] drops offers whose count-down has ended.
 */
class ProductAdapter(
    list: List<ProductEntity>,
    val payChanelConfig: PayChanelConfig,
    removeCountDownProduct: Boolean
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_sub_product_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val product = products[index]
            onClickProduct?.invoke(product, index, holder as BaseProductViewHolder)
            mSelectProduct = product
            notifyDataSetChanged()
            onSelectProduct?.invoke(product, index, holder as BaseProductViewHolder)
        }
    }

    class BaseProductViewHolder(view: View) : BaseViewHolder(view)
}
