/*
 * A stateless no-op () -> Unit for callers that require a callback.
 */
package app.pay.ui2

/** 不执行任何操作的空回调 */
internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
