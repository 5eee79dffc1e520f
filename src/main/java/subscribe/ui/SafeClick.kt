package subscribe.ui

import android.view.View
import subscribe.ui.AppUtils.setOnSafeClick

/** [block] for this view's clicks, as AppUtils.setOnSafeClick hands them on. */
fun View.onSafeClick(block: (View) -> Unit) = setOnSafeClick(block)
