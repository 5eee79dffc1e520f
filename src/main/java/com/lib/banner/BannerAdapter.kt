package com.lib.banner

import androidx.recyclerview.widget.RecyclerView

/**
 * 真实项数：getRealCount() 返回的数据项数
 * pageCount：真实项数的重复倍数
 * 总项数：真实项数 * pageCount
 */
abstract class BannerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    // 初始倍数为 2
    var pageCount = 2

    // 单项时至少为 3；否则小于 2 => 转换为 2 / 其余不变
    fun computePageCount(): Int {
        // Example: pageCount 1 with 5 items gives 2, and a single item with pageCount 2 gives 3.
        // pageCount itself is not changed here.
        val cacheCount = pageCount
        if (isSingleItem()) {
            // 如果只有1个数据，至少设3个
            if (cacheCount <= 2) return 3
        } else {
            if (cacheCount < 2) return 2
        }
        return cacheCount
    }

    // 是 list.size() = 1
    fun isSingleItem(): Boolean = getRealCount() == 1

    abstract fun getRealCount(): Int

    // 注意：评估后返回的总项数
    final override fun getItemCount(): Int {
        val realCount = getRealCount()
        val pc = computePageCount()
        val toCount = realCount * pc
        // A single item always reports 1 page, whatever pageCount is, so it never loops.
        if (isSingleItem()) return 1
        // 避免意外情况
        return when {
            toCount <= 0 -> 0
            // This only catches a product of 1 or 2 when there is more than one item, which cannot
            // happen while the multiplier is at least 2.
            toCount < 3 -> 3
            else -> toCount
        }
    }

    // 注意：真正渲染的是：position % realCount 来决定样式
    final override fun onBindViewHolder(holder: VH, position: Int) {
        // The modulo maps each repeated copy onto the real data. Example: realCount 4, position 9
        // binds item 1. getRealCount() must not be 0 whenever a bind happens.
        bindItem(holder, position % getRealCount())
    }

    /**
     * 绑定真实位置对应的数据
     * @param holder
     * @param position 真实位置，范围为 0 until getRealCount()
     */
    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)
}
