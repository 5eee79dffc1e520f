/*
 * Reacts to a tap in the folder popup: the tapped folder goes to the view model to change the
 * shown items, becomes the adapter's highlighted filter, is named in the subtitle, and then the
 * popup closes.
 */
package com.mivozo.camera.picker

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.mivozo.camera.R

class FolderItemClickListener(private val activity: MediaPickerActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val filterAdapter = activity.folderFilterAdapter
        val folder = filterAdapter.filterInfos[position]
        activity.viewModel.selectFolder(folder)

        filterAdapter.selectedFilter = folder
        filterAdapter.notifyDataSetChanged()

        with(activity.binding) {
            // The id "all" marks the combined entry, which shows the all-images label instead of a
            // folder name.
            subtitleText.text =
                if (TextUtils.equals("all", folder.id)) activity.getString(R.string.picture_all_image_folder_name) else folder.name
        }
        activity.folderPopup.dismiss()
    }
}
