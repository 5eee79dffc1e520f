/*
 * onAction starts as an empty block, so running it before assignment does nothing.
 */
package push

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the notice list: a tap runs its [onAction]. */
class PushActionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var onAction: () -> Unit = {}
}
