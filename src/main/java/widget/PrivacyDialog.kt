/*
 * A dialog whose transparent window spans the screen width and holds one side-padded frame, into
 * which the caller puts its content.
 */
package widget

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.FrameLayout

/** The start-up consent dialog: an empty frame ([mContentView]) that the launcher fills with the notice. */
class PrivacyDialog(activity: Activity) : Dialog(activity) {
    var mContentView: ViewGroup? = object : FrameLayout(activity) {
        // the notice comes without layout params (inflated without a parent): it takes the dialog's width
        override fun generateDefaultLayoutParams() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    init {
        // 30 dp is converted to pixels and truncated, e.g. 90 px at density 3. It is used for the
        // left and right padding only.
        val margin = (30 * activity.resources.displayMetrics.density).toInt()
        mContentView!!.setPadding(margin, 0, margin, 0)
        setContentView(mContentView!!)
        // Clearing the window background leaves only the content's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
