/*
 * One watermark entry in the list: its image, name and type.
 */
package app.watermark.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Watermark(
    @DrawableRes val image: Int,
    @StringRes val name: Int,
    val type: Int
)
