/*
 * Lays out subscription product cards three across and restyles each card's text from its
 * ProductEntity. onCreateViewHolder inflates the item layout and forces its width to a cached
 * third of the screen width after fixed margins. ProductViewHolder does the binding in
 * onProductBound, a hook from the SubBaseProductAdapter base. It first resizes parts of the price
 * text already in tvProductPrice, then fills cycleDesc and tvProductDes from product.sku, choosing
 * strings by skuType, onTrial and customBusinessType.
 */
package app.pay.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R
import pay.PayHelper
import pay.isDiscounted
import pay.getSubTypeLabel
import pay.formatSubscribePrice

class ProductAdapter2 : SubBaseProductAdapter("page1") {
    /**
     * Width in pixels shared by every card this adapter creates; it is null until the first
     * onCreateViewHolder call and never recomputed, so a later change in screen width keeps the
     * old value.
     */
    var itemWidth: Int? = null
    @SuppressLint("MissingInflatedId")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_sub_product_item, parent, false)
        if(itemWidth == null){
            val context = parent.context
            // 屏幕宽度减去两侧边距和条目间距后三等分
            val metrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
            // For example, with widthPixels 1080 and dpToPx giving 48 for 16dp and 30 for 10dp,
            // the width is (1080 - 96 - 60) / 3 = 308; integer division drops any remainder.
            itemWidth = (metrics.widthPixels - (DensityUtils.dpToPx(context, 16F) * 2) - (DensityUtils.dpToPx(context, 10F) * 2)) / 3
        }
        val params = view.layoutParams
        params.width = itemWidth!!
        return ProductViewHolder(view)
    }
    class ProductViewHolder(view: View) : BaseViewHolder(view) {
        private val cycleDesc by lazy {
            view.findViewById<TextView>(R.id.cycle_desc)
        }
        val tvProductDes by lazy {
            view.findViewById<TextView>(R.id.tv_product_des)
        }

        override fun onProductBound(product: ProductEntity) {
            // Works on whatever text tvProductPrice already holds, and spans are applied only when
            // the currency symbol string starts that text; otherwise the price is left as it is.
            val price = tvProductPrice?.text.toString()
            val start = itemView.context.getString(R.string.pay_str_sub_money_symbol)
            val n = price.indexOf(start)
            val indexOf = price.indexOf("/")
            if(n == 0) {
                val spannableString = SpannableString(price)
                val smallSize = AbsoluteSizeSpan(16, true) // 16sp 的字体大小
                // 创建一个较大的字体大小 (示例：30sp)
                val largeSize = AbsoluteSizeSpan(30, true) // 30sp 的字体大小

                val mediumSize = AbsoluteSizeSpan(12, true)
                // For example, if the symbol string were "$" and the text "$9.99/mo", [0,1) gets
                // 16sp, [1,5) gets 30sp and "/mo" from index 5 to the end gets 12sp; the ranges
                // meet end to end, so every character gets exactly one size.
                if (indexOf > -1) {
                    // 货币符号用 smallSize，金额用 largeSize，"/" 之后用 mediumSize
                    spannableString.setSpan(smallSize, n , start.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(largeSize, start.length, indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(mediumSize, indexOf, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    // 货币符号用 smallSize，其后金额用 largeSize
                    spannableString.setSpan(smallSize, n, start.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(largeSize, start.length, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                tvProductPrice?.text = spannableString
            }
            val subType = product.sku
            // 使用 apply 简化 UI 逻辑
            cycleDesc.apply {
                text = when (subType.skuType) {
                    // 订阅商品
                    2 -> {
                        // A trial overrides the customBusinessType mapping. The day text is built
                        // first, and a trialDays of 1 or less falls back to a fixed string instead
                        // of a number; a showPrice of 0 then picks a different format string that
                        // takes the same day text.
                        if(subType.onTrial == 1){
                            val days = when {
                                subType.trialDays > 1 -> "${subType.trialDays}${context.getString(R.string.v_s_u_d)}"
                                else -> context.getString(R.string.v_s_u_d_o)
                            }
                            when (subType.showPrice) {
                                0L -> context.getString(R.string.v_s_f_t_d, days)
                                else -> context.getString(R.string.v_s_f_d, days)
                            }
                        } else when (subType.customBusinessType) {
                            // Out of trial, codes 0, 4, 2 and 5 share strings with 122, 123, 121
                            // and 120 respectively. Any unlisted code sets an empty string, so a
                            // recycled holder never keeps stale text.
                            0,
                            122 -> context.getString(R.string.hqsyxj_pay_v_s_u_y_o)
                            4,
                            123 -> context.getString(R.string.hqsyxj_pay_v_s_u_f)
                            2,
                            121 -> context.getString(R.string.hqsyxj_pay_v_s_u_m_o)
                            5,
                            120 -> context.getString(R.string.hqsyxj_pay_v_s_u_w_o)
                            3 -> context.getString(R.string.hqsyxj_pay_v_s_u_d_o)
                            1 -> context.getString(R.string.hqsyxj_pay_v_s_u_m_h, "3")
                            else -> ""
                        }
                    }

                    else -> when (subType.customBusinessType) {
                        0 -> context.getString(R.string.hqsyxj_pay_v_s_y)
                        4 -> context.getString(R.string.hqsyxj_pay_v_s_u_f)
                        2 -> context.getString(R.string.hqsyxj_pay_v_s_m)
                        5 -> context.getString(R.string.hqsyxj_pay_v_s_w)
                        3 -> context.getString(R.string.hqsyxj_pay_v_s_d)
                        1 -> context.getString(R.string.hqsyxj_pay_v_s_m_z)
                        else -> ""
                    }
                }
            }
            tvProductDes.apply {
                // Assigning flags replaces the whole set, so anti-aliasing is kept in both
                // branches, and setting it on every bind clears a strike-through left on a
                // recycled view. Strike-through applies only to discounted codes 5 and 2, the same
                // cases that show the original-price text below.
                paint.flags = if (subType.isDiscounted() && (subType.customBusinessType == 5|| subType.customBusinessType == 2 )) {
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                } else {
                    Paint.ANTI_ALIAS_FLAG
                }
                text = text@ when (subType.customBusinessType) {
                    // For codes 2 and 5, a discount swaps the generic text for a format string
                    // filled with formatSubscribePrice and the label from getSubTypeLabel(context,
                    // false).
                    2 -> if (subType.isDiscounted()) {
                        context.getString(R.string.pay_strike_origin_price_info, subType.formatSubscribePrice(), subType.getSubTypeLabel(context, false))
                    } else {
                        context.getString(R.string.pay_week_month_des)
                    }

                    // 月会员,日会员,周会员
                    3 -> {
                        context.getString(R.string.pay_week_month_des)
                    }

                    // 年会员,季会员
                    0,
                    1 -> {
                        context.getString(R.string.pay_year_des)
                    }

                    4 -> {
                        context.getString(R.string.pay_forever_des)
                    }

                    5 ->  if (subType.isDiscounted()) {
                        context.getString(R.string.pay_strike_origin_price_info, subType.formatSubscribePrice(), subType.getSubTypeLabel(context, false))
                    } else {
                        context.getString(R.string.pay_week_month_des)
                    }

                    else -> {
                        // Codes 0 and 1 and any unlisted code share this year text, so a new
                        // customBusinessType value lands here unless a branch is added.
                        context.getString(R.string.pay_year_des)
                    }
                }
            }
        }
    }
}
