/*
 * Wraps block in one DebouncedClickListener and installs it on the view or on a Group's members.
 */
package ext

import android.view.View
import androidx.constraintlayout.widget.Group
import app.util.DebouncedClickListener
import kotlin.jvm.internal.Ref

/** Clicks on this view (on each view it groups, for a constraint Group) run [block] at most once per [interval] ms. */
fun View.setOnViewClickListener(interval: Long, block: (View) -> Unit) {
    val listener = DebouncedClickListener(Ref.LongRef(), interval, block)
    if (this is Group) {
        // Every referenced view gets the same listener and LongRef. The ids are looked up in the
        // Group's parent, which must exist.
        referencedIds.forEach { (parent as View).findViewById<View>(it).setOnClickListener(listener) }
    } else {
        setOnClickListener(listener)
    }
}
