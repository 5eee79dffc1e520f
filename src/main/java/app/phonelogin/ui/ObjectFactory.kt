/*
 * Builds a new SingletonHolder on every call, exposed only as Any.
 */
package app.phonelogin.ui

object ObjectFactory : () -> Any {
    override fun invoke() = SingletonHolder()

}
