/*
 * A string callback that ignores its argument, for places that need a (String) -> Unit that does
 * nothing.
 */
package subscribe.ui

object NoOpStringAction : (String) -> Unit {
    override fun invoke(p1: String) {}
}
