package ext

import android.view.View
import app.util.DebouncedClickListener
import kotlin.jvm.internal.Ref

/** Clicks on this view run [block] at most once per [interval] ms. */
fun View.setOnViewClickListener(interval: Long, block: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(Ref.LongRef(), interval, block))
}
