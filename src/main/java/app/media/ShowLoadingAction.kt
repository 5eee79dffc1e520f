package app.media

import android.view.View
import com.mivozo.camera.picker.MediaPickerActivity

/**
 * Hides the footer, starts folder loading and shows the loading dialog.
 */
class ShowLoadingAction(private val activity: MediaPickerActivity): () -> Unit {
    override fun invoke() {
        activity.viewBinding.footerGroup.visibility = View.GONE
        activity.viewModel.loadFolders(activity)
        activity.permissionDialog.value.show()
    }
}
