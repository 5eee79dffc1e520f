/*
 * Applies an asset font picked by the integer value of app:useFontName, read once at construction.
 * Typefaces are cached by name in a map shared by all instances, so each font file is loaded from
 * assets once per process.
 */
package com.product.base.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.product.base.R

/** A text view drawn with one of the app's fonts (assets/fonts), chosen by app:useFontName. */
class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.fontTextViewStyleable)
        // A value of 0 selects rubik_medium and 1 selects rubik_regular. The -1 default, or any
        // other value, leaves the typeface the theme gave.
        val font = ta.getInt(R.styleable.FontTextView_useFontName, -1)
        ta.recycle()
        if (font in FONT_NAMES.indices) {
            typeface = fontOf(context, FONT_NAMES[font])
        }
    }

    companion object {
        /** By the value of app:useFontName. */
        private val FONT_NAMES = arrayOf("rubik_medium", "rubik_regular")
        private val fonts = HashMap<String, Typeface>()

        fun fontOf(context: Context, name: String): Typeface =
            fonts.getOrPut(name) { Typeface.createFromAsset(context.assets, "fonts/$name.ttf") }
    }
}
