/*
 * Shows a bottom sheet that lists editable watermark items and reports the sheet's height to a
 * callback whenever it changes. showList must run first, because it installs the EditAdapter that
 * updateItem and applyBrandImage cast to. Edits leave through the two wrapped callbacks and come
 * back through updateItem or applyBrandImage. Each of these updates the matching item, refreshes
 * its row and fires the list-change callback again. On dismissal, DismissListener hands the
 * changed flag to onDismissCallback.
 */
package app.watermark

import android.net.Uri
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import divider.DividerFactory
import app.subscribe.ui2.SubDialogClickListener
import app.util.DensityUtils
import app.config.AppConfig
import app.ui.binding.WatermarkDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import watermark.PropertyType

class WatermarkDialog(context: BaseActivity, private val heightCallback: Function1<Int, Unit>?)
    : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * DismissListener reads this flag and passes it to onDismissCallback when the sheet closes.
     */
    var changed = false

    val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheetDialogTheme)
    private val binding = WatermarkDialogBinding.inflate(dialog.layoutInflater)
    var onDismissCallback: Function1<Boolean, Unit>? = null
    /**
     * Holds the last height reported, so heightCallback fires only when the height differs; since
     * it starts at 0, a first layout with zero height is not reported.
     */
    private var lastHeight = 0

    init {
        // Unless screenshots are allowed, FLAG_SECURE keeps the sheet's window out of screenshots
        // and screen recordings.
        if (AppConfig.allowScreenshots.not()) {
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        binding.closeButton.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        // Taps outside the sheet do not close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener(DismissListener(this))
        // Registers this object, so every layout pass of the root checks its height.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun showList(
        list: ArrayList<EditItem>,
        openEditCallback: (PropertyType, String, Boolean) -> Unit,
        itemModifyCallback: (List<EditItem>) -> Unit,
    ) {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
        // Dividers are inset 16dp on the left and 20dp on the right, converted to pixels for this
        // context.
        DividerFactory.create(binding.recyclerView.context).apply {
            setColorRes(R.color.color4)
            leftPadding = DensityUtils.dpToPx(binding.recyclerView.context, 16f)
            rightPadding = DensityUtils.dpToPx(binding.recyclerView.context, 20f)
        }.build().addTo(binding.recyclerView)
        // The adapter and the change callback share the same list instance, so the callback sees
        // edits made to items in place.
        binding.recyclerView.adapter = EditAdapter(
            list, EditCallbackLambda(openEditCallback), ItemsChangedLambda(list, itemModifyCallback)
        )
        // confirmed: the sheet's edits are kept when it closes
        binding.confirmButton.setOnClickListener(SubDialogClickListener(4, this))
        dialog.show()
    }

    /**
     * A null show leaves visibility unchanged. With no item of this type, nothing is edited, the
     * index passed on is -1, and the change callback still runs.
     */
    fun updateItem(type: PropertyType, text: String, show: Boolean?) {
        (binding.recyclerView.adapter as EditAdapter).let {
            val items = it.items.firstOrNull { it.type == type }
            items?.text = text
            items?.modified = true
            if (show != null) items?.show = show
            it.notifyItemChanged(it.items.indexOfFirst { item -> item == items })
            it.itemsChangedCallback.invoke()
        }
    }

    /**
     * Example: heights 0, 480, 480, 520 report only 480 and then 520.
     */
    override fun onGlobalLayout() {
        if (lastHeight == binding.root.height) {
            return
        }
        lastHeight = binding.root.height
        heightCallback?.invoke(binding.root.height)
    }

    companion object {

        /**
         * Defined in the companion so it can reach the private binding. Like updateItem, it needs
         * showList to have run; it sets the new uri on the BrandImage item, marks it modified and
         * fires the change callback.
         */
        fun WatermarkDialog.applyBrandImage(uri: Uri) {
            val adapter = binding.recyclerView.adapter as EditAdapter
            val item = adapter.items.firstOrNull { it.type == PropertyType.BrandImage }
            item?.uri = uri
            item?.modified = true
            adapter.notifyItemChanged(adapter.items.indexOfFirst { other -> other == item })
            adapter.itemsChangedCallback.invoke()
        }

    }
}
