/*
 * Callback that writes each string it receives into the shared ObjectRef.
 */
package home

import kotlin.jvm.internal.Ref

class StringRefSetter(
    private val ref: Ref.ObjectRef<String>
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        ref.element = value
    }
}
