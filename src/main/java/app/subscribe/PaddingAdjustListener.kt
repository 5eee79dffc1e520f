/*
 * Keeps the padding view's bottom padding equal to the anchor view's height, rechecking on every
 * global layout pass.
 */
package app.subscribe

import android.view.ViewTreeObserver
import com.common.pay.ui.SubMultiProductsFragment

class PaddingAdjustListener(
    private val fragment: SubMultiProductsFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val anchorHeight = fragment.binding?.anchorView?.height
        if (anchorHeight != null) {
            // The padding is set only on a mismatch, so a stable layout triggers no new layout.
            // Example: anchor height 120 and padding 0 sets 120; the next pass sees 120 and does
            // nothing.
            if (fragment.binding?.paddingView?.paddingBottom != anchorHeight) {
                fragment.binding?.paddingView?.let { view ->
                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        anchorHeight
                    )
                }
            }
        }
    }
}
