/*
 * init has an empty body, so calling it any number of times does nothing.
 */
package login

/** Start-up hook the report SDK runs after its environment checks; the tree gives it nothing to do. */
object LoginFragment {
    fun init() {}
}
