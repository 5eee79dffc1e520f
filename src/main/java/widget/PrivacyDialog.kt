package widget

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.FrameLayout

/** The start-up consent dialog: an empty frame ([mContentView]) that the launcher fills with the notice. */
class PrivacyDialog(activity: Activity) : Dialog(activity) {
    var mContentView: ViewGroup? = FrameLayout(activity)

    init {
        setContentView(mContentView!!)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
