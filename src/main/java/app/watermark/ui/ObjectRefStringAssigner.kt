/*
 * Each call stores the given string in the shared ref.
 */
package app.watermark.ui

import kotlin.jvm.internal.Ref

internal class ObjectRefStringAssigner(private val ref: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        ref.element = value
    }
}
