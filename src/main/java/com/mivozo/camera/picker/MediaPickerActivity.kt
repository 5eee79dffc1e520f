/*
 * Shows a three-column grid of media items loaded through MediaPickerViewModel, plus a popup list
 * for picking a folder. initView wires the toolbar, grid, popup and two LiveData observers. If
 * every required and optional permission is held it loads media at once; otherwise it builds a
 * MediaPickerLauncher and invokes it. onActivityResult decides whether the screen closes: in
 * single-select mode the static selectionCallback gets selectedList and selectedItem, and a true
 * result keeps the activity open. The companion callbacks are static state shared across
 * instances; finish nulls selectionCallback, and onResume runs resumeCallback each time.
 */
package com.mivozo.camera.picker

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.activity.viewModels
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.media.ClickHandler
import app.util.DensityUtils
import app.media.FolderSelectObserver
import app.media.ItemListObserver
import app.media.LoadingDialog
import app.media.MediaPickerLauncher
import app.media.model.FolderInfo
import app.media.model.MediaItem
import app.permission.PermissionHelper
import app.pay.ui2.ActionClickDispatcher
import app.subscribe.ui.DispatchClickListener
import app.ui.binding.DetailBinding
import app.ui.binding.SimpleImageBinding
import app.ui.binding.TextImageBinding
import com.bumptech.glide.Glide
import com.mivozo.camera.picker.vm.MediaPickerViewModel

class MediaPickerActivity : BaseActivity() {

    /**
     * Assigned in inflateLayout; initView reads it, so reading it before inflateLayout has run
     * throws, as with any unset lateinit.
     */
    lateinit var binding: DetailBinding

    val viewModel: MediaPickerViewModel by viewModels()

    /**
     * Handed to selectionCallback together with selectedItem when a single-select result with
     * request code 274 arrives.
     */
    val selectedList: ArrayList<MediaItem> by lazy {
        ArrayList()
    }

    /**
     * Holds 40dp converted to pixels, filled in initView.
     */
    var pixelSize = 0

    var selectedItem: MediaItem? = null

    /**
     * Null when the intent carries no "extra_picker_param". The singleSelect check then fails, so
     * a 274 result leaves the activity open.
     */
    var pickerParam: PickerConfig.PickerParam? = null

    override fun inflateLayout(): View {
        val detailBinding = DetailBinding.inflate(layoutInflater)
        binding = detailBinding
        return detailBinding.root
    }

    override fun initView() {
        val p = intent.getParcelableExtra<PickerConfig.PickerParam?>("extra_picker_param")
        pickerParam = p

        pixelSize = DensityUtils.dpToPx(this, 40f)

        binding.toolbar.adjustStatusBarHeight()
        binding.toolbar.setTitle(R.string.select_media)
        binding.toolbar.setTitleTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))

        // Three columns, scrolling vertically, with a 3dp gap handled by GridSpacingDecoration.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(DensityUtils.dpToPx(this, 3f)))
        binding.recyclerView.adapter = mediaAdapter

        // The popup is 150dp wide and drops below dividerTop; its rows come from
        // folderFilterAdapter.
        folderPopup.width = DensityUtils.dpToPx(this, 150f)
        folderPopup.setAnchorView(binding.dividerTop)
        folderPopup.setAdapter(folderFilterAdapter)
        folderPopup.isModal = true
        folderPopup.setBackgroundDrawable(getDrawable(R.drawable.drawable_rct_border))
        folderPopup.setDropDownGravity(Gravity.BOTTOM)
        folderPopup.setOnItemClickListener(FolderItemClickListener(this))

        // Both observers receive this activity; LiveData delivers updates only while the
        // activity's lifecycle is at least started.
        viewModel.foldersLiveData.observe(this, FolderSelectObserver(this))

        viewModel.currentItemsLiveData.observe(this, ItemListObserver(this))

        binding.subtitleText.setOnClickListener(ActionClickDispatcher(this, 1))

        // Required and optional permissions are checked together, so one missing optional
        // permission sends control to the else branch.
        val isGranted = PermissionHelper.hasPermissions(
            this,
            PermissionHelper.requiredPermissions + PermissionHelper.optionalPermissions
        )
        if (isGranted) {
            binding.footerGroup.visibility = View.GONE
            viewModel.loadMedia(this)
            permissionDialog.show()
        } else {
            // The message is shown in the footer, and titleText clicks are routed to the same
            // launcher that is invoked right away.
            val title = getString(R.string.hqsyxj_app_w_p_t)
            val message = getString(2131951849, getString(R.string.hqsyxj_app_a_n))
            val launcher = MediaPickerLauncher(this, title, message)
            binding.footerText.text = message
            binding.titleText.setOnClickListener(DispatchClickListener(2, launcher))
            launcher.invoke()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) return
        if (requestCode == 274) {
            data?.getStringExtra("path")
            // In single-select mode the selection goes to the callback; close unless it was consumed
            if (pickerParam?.singleSelect == true) {
                val callback = selectionCallback
                // Closes when no callback is set or the callback returns false; true means the
                // callback handled the selection itself.
                if (callback == null || !callback(this, selectedList, selectedItem, true)) {
                    finish()
                }
            }
        } else if (requestCode == 273) {
            // A 273 result always closes the picker.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun finish() {
        super.finish()
        // Clearing the static callback after finishing stops a later instance from calling a
        // handler set for this one.
        selectionCallback = null
    }

    /**
     * Lazy, so the adapter is built on first access in initView, once the activity can serve as a
     * context.
     */
    val mediaAdapter by lazy { MediaAdapter(SelectionToggleAction(this)) }

    val folderPopup by lazy { ListPopupWindow(this) }

    val folderFilterAdapter by lazy { FolderFilterAdapter() }

    val permissionDialog by lazy { LoadingDialog(this) }

    inner class MediaAdapter(val onItemClick: (Int, MediaItem) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val items: ArrayList<MediaItem> by lazy {
            ArrayList()
        }

        override fun getItemCount(): Int = items.size

        /** Shows [list] in place of the current pictures. */
        fun update(list: List<MediaItem>) {
            // Replaces the whole list; notifyDataSetChanged rebinds every visible cell instead of
            // animating changes.
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val mediaVH = holder as MediaViewHolder
            val item = items[position]
            val simpleImageBinding = mediaVH.binding
            // Glide ties the request to the image view, and centerCrop fills the cell without
            // distorting the picture.
            Glide.with(simpleImageBinding.imageView)
                .load(item.uri)
                .centerCrop()
                .into(simpleImageBinding.imageView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val root = SimpleImageBinding.inflate(LayoutInflater.from(parent.context))
            val mediaVH = MediaViewHolder(root)
            // The listener is attached once per holder at creation, not on every bind.
            mediaVH.binding.root.setOnClickListener(ClickHandler(0, mediaVH, this))
            return mediaVH
        }
    }

    class MediaViewHolder(val binding: SimpleImageBinding) : RecyclerView.ViewHolder(binding.root)

    class FolderFilterAdapter : BaseAdapter() {

        /**
         * Compared with == (equals) in getView to mark the current folder.
         */
        var selectedFilter: FolderInfo? = null
        val filterInfos: ArrayList<FolderInfo> by lazy {
            ArrayList<FolderInfo>()
        }

        override fun getCount(): Int = filterInfos.size

        override fun getItem(position: Int): Any = filterInfos[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Reuses a recycled row when one is given; the tag keeps its ViewHolder so bindings
            // are not looked up again.
            val convertView = if (convertView == null) {
                val root = TextImageBinding.inflate(LayoutInflater.from(parent?.context))
                val fVH = ViewHolder(root)
                fVH.binding.root.tag = fVH
                fVH.binding.root
            } else {
                convertView
            }
            val folderVH = convertView.tag as ViewHolder
            val item = filterInfos[position]
            folderVH.binding.titleText.text = item.name
            // INVISIBLE rather than GONE keeps the image's space, so folder names stay aligned.
            folderVH.binding.imageView.visibility =
                if (item == selectedFilter) View.VISIBLE else View.INVISIBLE
            return convertView
        }

        inner class ViewHolder(val binding: TextImageBinding)
    }

    inner class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val layoutPosition = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            val gridManager = parent.layoutManager as? GridLayoutManager
            // Falls back to one span when the layout manager is not a GridLayoutManager, which
            // gives every item zero side insets.
            val spanCount = gridManager?.spanCount ?: 1
            val column = layoutPosition % spanCount
            // Example with spacing 9 and 3 spans: spaceTotal is 6. Column 0 gets left 0 and right
            // 6, column 1 gets 3 and 3, column 2 gets 6 and 0. Every cell gives up 6px, and each
            // gap between neighbours adds up to 9.
            val spaceTotal = (spacing * (spanCount - 1)) / spanCount
            val left = spacing * column - spaceTotal * column
            // The bottom inset is the full spacing, so rows are separated by the same gap as
            // columns.
            outRect.set(left, 0, spaceTotal - left, spacing)
        }

    }

    companion object {
        /**
         * Arguments are the context, the selected list, the single selected item and a flag that
         * is true in the shown call. The Boolean result decides whether the picker stays open.
         */
        var selectionCallback: ((Context, List<MediaItem>, MediaItem?, Boolean) -> Boolean)? = null
        var resumeCallback: (() -> Unit)? = null
    }
}
