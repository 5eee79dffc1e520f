/*
 * When a non-empty folder list arrives, it replaces the filter adapter's folders, selects the
 * first one in both the adapter and the view model, and shows it as the subtitle.
 */
package app.media

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.media.model.FolderInfo
import com.mivozo.camera.picker.MediaPickerActivity

class FolderSelectObserver(private val activity: MediaPickerActivity) : Observer<List<FolderInfo>?> {
    override fun onChanged(data: List<FolderInfo>?) {
        if (data?.isNotEmpty() == true) {
            val info = data[0]
            val folderFilterAdapter = activity.folderFilterAdapter
            folderFilterAdapter.filterInfos.apply { clear(); addAll(data) }
            activity.folderFilterAdapter.selectedFilter = info
            activity.viewModel.selectFolder(info)
            // The folder whose id is "all" is titled with the video string rather than its own
            // name.
            activity.binding.subtitleText.text = if (TextUtils.equals("all", info.id)) activity.getString(R.string.video) else info.name
        }
        // Runs on every update, even an empty or null list.
        activity.permissionDialog.dismiss()
    }
}
