/*
 * Returns a new ProductCountDownSpKey on every call and keeps no instance itself.
 */
package subscribe.ui

/** Makes the shared store of the products' count-down times. */
object CountDownPrefsInitializer : () -> ProductCountDownSpKey {
    override fun invoke(): ProductCountDownSpKey = ProductCountDownSpKey()
}
