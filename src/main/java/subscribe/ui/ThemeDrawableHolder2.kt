/*
 * Holds size, mode and background values for drawing. The background is the first drawable in
 * ThemeAttrs.attributes as resolved against the context's theme, falling back to plain white.
 */
package subscribe.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.base.subscribe.SubInitManager
import subscribe.ui.AppUtils.dpToPxApp

class ThemeDrawableHolder2(context: Context) {
    var size = dpToPxApp(1)
    val mode = 1
    var background: Drawable = context.obtainStyledAttributes(ThemeAttrs.attributes).let { typedArray ->
        val drawable = typedArray.getDrawable(0) ?: ColorDrawable(SubInitManager.appContext.getColor(android.R.color.white))
        // recycle hands the TypedArray back for reuse, so the drawable is read before this call.
        typedArray.recycle()
        drawable
    }
}
