package app.indicator

import android.graphics.drawable.GradientDrawable

/**
 * 指示器使用的 GradientDrawable
 */
class RoundedIndicatorDrawable : GradientDrawable()
