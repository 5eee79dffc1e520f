/*
 * Routes a view click to one of two adapter callbacks, chosen by the type code given at
 * construction; the untyped parameters are cast to the types that code expects, so a mismatched
 * pair throws on click.
 */
package app.media

import android.view.View
import app.watermark.ui.Watermark as WatermarkItem
import app.watermark.ui.WatermarkListAdapter
import com.mivozo.camera.picker.MediaPickerActivity

class ClickHandler(private val type: Int, private val param1: Any?, private val param2: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val impl = param1 as MediaPickerActivity.MediaViewHolder
                val itemClick = param2 as MediaPickerActivity.MediaAdapter
                val position = impl.adapterPosition
                val itemCount = itemClick.items.size
                // A negative position, or one past the adapter's current list, is ignored so that
                // a stale holder cannot index out of range.
                if (position >= 0 && position < itemCount) {
                    val item = itemClick.items[position]
                    itemClick.onItemClick?.invoke(position, item)
                }

            }
            else -> (param1 as WatermarkListAdapter).onItemClick?.invoke(param2 as WatermarkItem)
        }
    }
}
