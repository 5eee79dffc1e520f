/*
 * Each call overwrites the shared ref's element with the given string.
 */
package app.watermark.ui

import kotlin.jvm.internal.Ref

internal class ObjectRefStringSetter(private val ref: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        ref.element = value
    }
}
