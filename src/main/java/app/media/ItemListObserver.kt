/*
 * Pushes each new media list into the activity's adapter, with null treated as empty, and then
 * sets the content group's visibility.
 */
package app.media

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.media.model.MediaItem
import com.mivozo.camera.picker.MediaPickerActivity

class ItemListObserver(private val activity: MediaPickerActivity): Observer<List<MediaItem>?> {

    override fun onChanged(list: List<MediaItem>?) {
        Log.e("@alex", "list ${list?.size}")
        activity.mediaAdapter.update(list ?: emptyList())
        // The content group shows only when the adapter is empty and the footer group is not
        // visible; every other case hides it.
        if (activity.mediaAdapter.itemCount == 0 && activity.binding.footerGroup.visibility != View.VISIBLE) {
            activity.binding.contentGroup.visibility = View.VISIBLE
        } else activity.binding.contentGroup.visibility = View.GONE
    }

}
