/*
 * Wraps a list-change callback as a no-argument function that hands it the captured list, or
 * returns null when no callback is set.
 */
package app.watermark

class ItemsChangedLambda(private val items: ArrayList<EditItem>, private val onItemsChanged: Function1<List<EditItem>, Unit>?) : Function0<Unit?> {

    override fun invoke(): Unit? {
        return onItemsChanged?.invoke(items)
    }

}
