/*
 * Inflates the no-SMS activity layout with no parent and wraps its root and nav host container in
 * a NoSmsBinding.
 */
package app.phonelogin.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity

class NoSmsLayoutInflater(private val activity: PlNoteLoginActivity) : () -> NoSmsBinding {
    override fun invoke(): NoSmsBinding {
        val rootView = activity.getLayoutInflater().inflate(R.layout.pl_activity_no_sms, null, false)
        // Throws with the resource name when the nav host child is absent, so a layout mismatch
        // fails at inflation.
        val plNavHostFragment = ViewBindings.findChildViewById<View>(rootView, R.id.pl_nav_host_fragment)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources()
                .getResourceName(R.id.pl_nav_host_fragment))
        val binding = plNavHostFragment as FragmentContainerView

        // The root is cast to ConstraintLayout, so the layout root must be one or this throws.
        return NoSmsBinding(
            rootView as ConstraintLayout,
            binding,
            rootView
        )
    }
}
