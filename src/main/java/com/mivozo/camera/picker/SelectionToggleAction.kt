/*
 * Toggles a media item's selection when it is tapped in the picker. A selected item is removed. An
 * unselected one is added and, in single-select mode, is either opened on the crop page or handed
 * straight to the selection callback.
 */
package com.mivozo.camera.picker

import android.content.Intent
import app.media.model.MediaItem

/**
 * 多选、单选时的点击操作
 */
class SelectionToggleAction(private val activity: MediaPickerActivity) :
    (Int, MediaItem) -> Unit {
    override fun invoke(position: Int, pickerInfo: MediaItem) {
        val param = activity.pickerParam
        val selectedList = activity.selectedList
        val contains = selectedList.contains(pickerInfo)

        if (contains) {
            // 已被选中的情况，从list中删除
            activity.selectedItem = null
            selectedList.remove(pickerInfo)
        } else {
            // 未被选中的情况，作为选中的项插入到list中
            activity.selectedItem = pickerInfo
            selectedList.add(pickerInfo)
            // A missing param counts as single-select with cropping, matching PickerParam's
            // no-argument defaults.
            if (param == null || param.singleSelect) {
                // 单选模式
                if (param == null || param.needCrop) {
                    val intent = Intent(activity, (param ?: PickerConfig.PickerParam()).cropPageCls).also {
                        it.putExtra("extra_source_file", pickerInfo.uri)
                        it.putExtra("extra_result_return", param?.cropResultReturn ?: true)
                    }
                    // The crop page's result comes back to the activity's onActivityResult under
                    // request code 274.
                    activity.startActivityForResult(intent, 274)
                } else {
                    val selectionCallback = MediaPickerActivity.selectionCallback
                    // The activity closes when no callback is set or the callback returns false;
                    // returning true keeps the picker open.
                    if (selectionCallback == null || !selectionCallback(
                            activity,
                            selectedList,
                            activity.selectedItem,
                            true
                        )
                    ) {
                        activity.finish()
                    }
                }
            }
        }
    }
}
