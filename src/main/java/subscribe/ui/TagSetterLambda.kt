/*
 * Writes each received string into the shared reference, where the caller reads it after
 * invocation.
 */
package subscribe.ui

import kotlin.jvm.internal.Ref

class TagSetterLambda(private val tagRef: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        tagRef.element = it
    }
}
