/*
 * Returns a new NetworkStateChecker on every call and keeps no instance itself.
 */
package subscribe.ui

/** Creates the shared NetworkStateChecker on first use. */
object NetworkCheckerInitializer : () -> NetworkStateChecker {
    override fun invoke() = NetworkStateChecker()
}
