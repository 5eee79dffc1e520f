/*
 * Makes the activity's footer group visible again once ShowLoadingAction has hidden it.
 */
package app.media

import android.view.View
import com.mivozo.camera.picker.MediaPickerActivity

class HideLoadingAction(private val activity: MediaPickerActivity): () -> Unit {
    override fun invoke() {
        activity.binding.footerGroup.visibility = View.VISIBLE
    }
}
