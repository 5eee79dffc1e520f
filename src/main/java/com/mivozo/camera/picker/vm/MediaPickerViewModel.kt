/*
 * Loads device media through a LoaderManager and groups it by folder for the picker. Each result
 * from the loader refills allItems and regroups the items into folderItems keyed by FolderInfo. It
 * then publishes a sorted folder list headed by a combined "all" entry through foldersLiveData.
 * selectFolder publishes either every item or one folder's items through currentItemsLiveData, so
 * it only has data after a result has arrived.
 */
package com.mivozo.camera.picker.vm

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.loader.app.LoaderManager
import com.mivozo.camera.App
import com.mivozo.camera.R
import app.media.FolderComparator
import app.media.LoaderManagerProvider
import app.media.MediaLoader
import app.media.MediaLoaderCallbacks
import app.media.MediaResultCallback
import app.media.model.FolderInfo
import app.media.model.MediaItem

class MediaPickerViewModel : ViewModel() {
    /**
     * 全部图片列表
     */
    val allItems: ArrayList<MediaItem> by lazy {
        ArrayList()
    }
    /**
     * 按文件夹分组的图片
     */
    val folderItems: HashMap<FolderInfo, ArrayList<MediaItem>> by lazy {
        HashMap()
    }
    val currentItemsLiveData by lazy {
        MutableLiveData<ArrayList<MediaItem>?>()
    }

    val foldersLiveData by lazy {
        MutableLiveData<ArrayList<FolderInfo>?>()
    }

    private val folders = ArrayList<FolderInfo>()

    fun loadMedia(activity: FragmentActivity) {
        val resultCallback = object : MediaResultCallback {
            override fun onResult(result: ArrayList<MediaItem>?) {
                // A null result counts as an empty list, which leaves only the "all" folder, with
                // a count of zero.
                val immutableResult = result ?: emptyList()
                Log.e("@picker", "onResultCallback ${immutableResult.size}")
                allItems.clear()
                allItems.addAll(immutableResult)

                // folderItems is cleared here, so on a later result the folder keys and their
                // items are rebuilt from the new list.
                folders.clear()
                folderItems.clear()
                allItems.forEach { item ->
                    val bucketName = item.bucketName
                    // Folders are matched by display name, not bucket id, so two buckets that
                    // share a name merge under the first one seen.
                    var folderInfo = folderItems.keys.firstOrNull {
                        // 按文件夹名分类
                        TextUtils.equals(it.name, bucketName)
                    }
                    if (folderInfo == null) {
                        val preUri = item.uri
                        folderInfo = FolderInfo(item.bucketId, preUri, bucketName, 1, 1)
                    }

                    // 更新folder中的数量
                    val subItems = folderItems[folderInfo] ?: ArrayList()
                    subItems.add(item)
                    // The count follows the list size after each add, so it ends equal to the
                    // folder's item total.
                    folderInfo.count = subItems.size
                    folderItems[folderInfo] = subItems
                }

                folders.addAll(folderItems.keys)
                // Sorting runs before the "all" entry is inserted, so that entry stays first.
                folders.sortWith(FolderComparator())
                val appContext: Context = App.application
                val totalCount = allItems.size
                folders.add(
                    0,
                    FolderInfo(
                        "all",
                        null,
                        appContext.getString(R.string.picture_all_image_folder_name),
                        totalCount, 0
                    )
                )
                // The same folders instance is published on every result, cleared and refilled in
                // place.
                foldersLiveData.value = folders

            }

        }
        val bundle = Bundle().also {
            it.putInt("bundle_type", 1)
        }
        // initLoader reuses an existing loader with id 1 rather than creating another.
        LoaderManager.getInstance(activity).initLoader(
            1, bundle,
            MediaLoaderCallbacks(
                LoaderManagerProvider(activity),
                MediaLoader(activity, resultCallback)
            )
        )


    }

    /**
     * Other folders are looked up as keys in folderItems, so the value is null for a folder
     * missing from the latest grouping.
     */
    fun selectFolder(pickerFolder: FolderInfo) {
        if (TextUtils.equals(pickerFolder.id, "all")) {
            currentItemsLiveData.value = allItems
        } else {
            currentItemsLiveData.value = folderItems[pickerFolder]
        }
    }
}
