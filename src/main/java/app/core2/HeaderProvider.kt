/*
 * Implemented by the app; headers returns a LinkedHashMap, so headers keep the order they were put
 * in.
 */
package app.core2

/** What the app tells the network layer about itself: its name, the signed-in account and the request headers. */
interface HeaderProvider {
    fun appName(): String
    fun accountId(): String
    fun headers(): LinkedHashMap<String, String>
}
