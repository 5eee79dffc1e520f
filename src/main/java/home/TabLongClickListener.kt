/*
 * Returning true consumes the long click, so default long-press handling never runs.
 */
package home

import android.view.View

/** Takes a long press on a main-screen tab, so it shows no tooltip. */
class TabLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
