/*
 * Runs callback only when more than interval milliseconds have passed since the last accepted
 * click; listeners sharing one LongRef debounce together.
 */
package app.util

import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedClickListener(
    val lastClickTime: Ref.LongRef,
    val interval: Long,
    val callback: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (current - lastClickTime.element > interval) {
            lastClickTime.element = current
            callback(v)
        }
    }
}
