/*
 * On click, passes the position and the inverted checked flag, and never sets checked itself.
 */
package app.settings

import android.view.View

class RadioItemClickListener(val item: RadioItem, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        item.onCheckedChange?.invoke(position, !item.checked)
    }
}
