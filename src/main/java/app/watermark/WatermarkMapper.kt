/*
 * Converts between a WatermarkInfo and the item list the dialog edits. toDisplayItems copies each
 * part's type, show flag, modified flag and uri. It formats Time values as dates and sets the
 * fourth constructor argument to false for Time and Coordinate parts and true for all others.
 * fromDisplayItems builds a fresh WatermarkInfo from a copy of the items, using their current
 * text.
 */
package app.watermark

import java.text.SimpleDateFormat
import java.util.Date
import watermark.Property
import watermark.PropertyType
import watermark.WatermarkInfo

object WatermarkMapper {

    fun toDisplayItems(info: WatermarkInfo): ArrayList<EditItem> {
        return ArrayList<EditItem>().apply {
            info.parts.forEach {
                val text: String
                add(
                    EditItem(
                        it.type,
                        it.show,
                        when (it.type) {
                            PropertyType.Time -> {
                                // Types 0, 2, 4 and 6 use the full weekday name, other types the
                                // short one, both in the default locale. The value is read as
                                // epoch milliseconds, so a value that is not a number throws
                                // NumberFormatException.
                                text = if (info.type == 0 || info.type == 2 || info.type == 4 || info.type == 6) {
                                    SimpleDateFormat("yyyy/MM/dd EEEE HH:mm").format(Date(it.value.toLong()))
                                } else SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(it.value.toLong()))
                                text
                            }
                            else -> it.value
                        },
                        if (it.type == PropertyType.Time || it.type == PropertyType.Coordinate) {
                            false
                        } else true,
                        it.modified,
                        it.uri
                    )
                )
            }
        }
    }

    /**
     * Only item text is copied back, so a Time part returns as its formatted date text, not its
     * original millisecond value.
     */
    fun fromDisplayItems(type: Int, list: List<EditItem>): WatermarkInfo {
        return WatermarkInfo(
            type = type,
            list.toList().map {
                Property(
                    type = it.type,
                    value = it.text,
                    show = it.show,
                    modified = it.modified,
                    uri = it.uri
                )
            }.toMutableList()
        )
    }

}
