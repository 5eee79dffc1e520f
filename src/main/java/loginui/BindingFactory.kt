/*
 * Used as a no-argument function: each call inflates a fresh page and wraps its views in a
 * WebPageBinding.
 */
package loginui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.callaren.phonelogin.R

/** Inflates the phone-login web page (phone_login_web_layout) for its activity. */
class BindingFactory(private val activity: Activity) : () -> WebPageBinding {
    override fun invoke(): WebPageBinding {
        // This inflates without a parent, so the layout root's own layout_ attributes are not
        // applied.
        val root = activity.layoutInflater.inflate(R.layout.phone_login_web_layout, null)
        // progressBar is a non-null parameter, so a layout without progress_bar fails here. The
        // other views may be missing and stay null.
        return WebPageBinding(
            root,
            root.findViewById(R.id.root_layout),
            root.findViewById(R.id.progress_bar),
            root.findViewById(R.id.title_view),
            root.findViewById(R.id.close_button),
            root.findViewById(R.id.web_container)
        )
    }
}

/** The views of the phone-login web page. */
class WebPageBinding(
    val root: View,
    val rootLayout: ViewGroup?,
    val progressBar: ProgressBar,
    val titleView: TextView?,
    val closeButton: View?,
    val webContainer: FrameLayout?
)
