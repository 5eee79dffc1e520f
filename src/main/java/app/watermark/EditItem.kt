package app.watermark

import android.net.Uri
import watermark.PropertyType

/**
 * One row of the watermark edit list: a part's type, its text and whether it shows; only enabled rows
 * (not time or coordinate) can be edited, and modified marks a row the user changed.
 */
data class EditItem(
    val type: PropertyType,
    var show: Boolean,
    var text: String,
    val enabled: Boolean,
    var modified: Boolean,
    var uri: Uri?
)
