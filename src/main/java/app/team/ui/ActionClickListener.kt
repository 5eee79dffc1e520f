/*
 * Sends a view click one of two ways, chosen by type. LISTENER calls the stored (Int) -> Unit
 * callback with the item's position. Any other type treats the target as a BannerIndicator and
 * moves its pager to that position.
 */
package app.team.ui

import android.view.View
import com.lib.banner.indictor.BannerIndicator

class ActionClickListener(
    private val position: Int, private val type: Int, private val target: Any?
) : View.OnClickListener {

    /** 点击事件 */
    override fun onClick(view: View?) {
        when (type) {
            LISTENER -> {
                val block = target as ((Int) -> Unit)?
                block?.invoke(position)
            }

            else -> {
                val dotsView = target as BannerIndicator
                // The page only moves when the dots are clickable and the position is below the
                // pager's count; with no pager the count counts as 0, so nothing happens.
                if (dotsView.dotsClickable && position < (dotsView.pager?.count ?: 0)) {
                    dotsView.pager!!.setCurrentItem(position)
                }
            }
        }
    }

    companion object {

        /** 监听器 */
        const val LISTENER = 0x000

        /** 指示器圆点 */
        const val INDICATOR = 0x001

    }

}
