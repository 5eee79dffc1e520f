/*
 * Hides the footer group, starts a media load through the view model with the activity, and then
 * shows the permission dialog.
 */
package app.media

import android.view.View
import com.mivozo.camera.picker.MediaPickerActivity

class ShowLoadingAction(private val activity: MediaPickerActivity): () -> Unit {
    override fun invoke() {
        activity.binding.footerGroup.visibility = View.GONE
        activity.viewModel.loadMedia(activity)
        activity.permissionDialog.show()
    }
}
