/*
 * On a row click, forwards the position and the item to the item's callback, if one is set.
 */
package app.settings

import android.view.View

class TextItemClickListener(val position: Int, val item:TextItem) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        item.onClick?.invoke(position, item)
    }
}
