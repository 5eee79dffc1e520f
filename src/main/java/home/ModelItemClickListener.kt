/*
 * Passes a clicked row's watermark item to the adapter's callback, doing nothing while it is null.
 */
package home

import android.view.View
import app.watermark.ui.Watermark as WatermarkItem

class ModelItemClickListener(private val adapter: WatermarkModelAdapter, private val item: WatermarkItem) : View.OnClickListener {

    override fun onClick(v: View?) {
        val action = adapter.callback
        action?.invoke(item)
    }
}
