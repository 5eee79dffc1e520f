package app.grid.cache

import app.grid.GridLayout

/**
 * 只缓存一项
 */
class SingleEntryGridCache : GridCache {
    /**
     * 缓存条目
     */
    private data class CacheEntry(val spanCount: Int, val itemCount: Int, val grid: GridLayout)

    /**
     * 当前缓存条目
     */
    private var entry: CacheEntry? = null

    /**
     * 存储网格
     */
    override fun put(spanCount: Int, itemCount: Int, grid: GridLayout) { // 存储
        // Replaces any previous entry; only the most recent layout is kept.
        entry = CacheEntry(spanCount, itemCount, grid) // 存储
    }

    /**
     * 清除缓存
     */
    override fun clear() { // 清除
        entry = null
    }

    /**
     * 获取网格
     * spanCount 横向数量
     * itemCount 总数
     */
    override fun get(spanCount: Int, itemCount: Int): GridLayout? {
        val e = entry ?: return null // 实体是否为空 为空 返回空
        // A hit needs both keys to match: stored (3, 10) misses for (3, 11) or (4, 10).
        return if (e.spanCount == spanCount && e.itemCount == itemCount) e.grid else null  // 横向数量相同 总数相同
    }
}
