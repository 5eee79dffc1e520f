/*
 * Base for clickable text spans that draw in a fixed color with no underline or shadow;
 * updateDrawState is final, so subclasses supply only onClick.
 */
package subscribe.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ColorClickableSpan(val color: Int = -0xd87d01): ClickableSpan() {
    // Always uses the fixed grey "#666666"; the argument itself is ignored.
    constructor(@Suppress("UNUSED_PARAMETER") marker: Any?) : this(Color.parseColor("#666666"))

    final override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = this.color
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
