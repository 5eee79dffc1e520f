/*
 * Callback0 is a fun interface, so a Kotlin lambda converts to it directly.
 */
package subscribe.ui

/** A callback without arguments. */
fun interface Callback0 {
    fun invoke()
}
