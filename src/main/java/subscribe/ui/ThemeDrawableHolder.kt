/*
 * Reads a background drawable from the first attribute of ThemeAttrs.attributes in the context's
 * theme, with a white ColorDrawable as fallback. Defaults are a width of 1dp in pixels, truncated
 * by dpToPxApp, and style 1.
 */
package subscribe.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.base.subscribe.SubInitManager

class ThemeDrawableHolder(context: Context) {
    var background: Drawable
    var widthPx = AppUtils.dpToPxApp(1)
    var style = 1
    init {
        val array = context.obtainStyledAttributes(ThemeAttrs.attributes)
        background = array.getDrawable(0) ?: ColorDrawable(SubInitManager.appContext.getColor(android.R.color.white))
    }
}
