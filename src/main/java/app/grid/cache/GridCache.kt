package app.grid.cache

import app.grid.GridLayout

/**
 * 网格缓存
 */
interface GridCache {

    /**
     * 存储网格
     */
    fun put(spanCount: Int, itemCount: Int, grid: GridLayout)

    /**
     * 清除缓存
     */
    fun clear()

    /**
     * 获取网格
     */
    fun get(spanCount: Int, itemCount: Int): GridLayout?
}
