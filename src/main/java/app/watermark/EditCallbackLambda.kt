/*
 * Adapts an item-based edit callback to one taking the item's type, text and modified flag.
 */
package app.watermark

import watermark.PropertyType

class EditCallbackLambda(private val editCallback: Function3<PropertyType, String, Boolean, Unit>) : Function1<EditItem, Unit> {

    override fun invoke(item: EditItem) {
        // Only the text after the first full-width colon is passed; with no colon, indexOf gives
        // -1, so the whole text passes.
        editCallback.invoke(item.type, item.text.substring(
            item.text.indexOf("：") + 1), item.modified)
    }

}
