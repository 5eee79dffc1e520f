package media

import android.content.Context
import app.util.DensityUtils

/** [dp] in pixels on this context's screen. */
fun Context.dpToPx(dp: Int): Int = DensityUtils.dpToPx(this, dp.toFloat())
