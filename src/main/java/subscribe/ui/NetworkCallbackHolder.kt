/*
 * Keeps the checker's connected flag up to date from network callbacks: a change of capabilities
 * sets it, and losing the network clears it.
 */
package subscribe.ui

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/** Keeps [checker]'s connected flag up to date from the system's default-network callbacks. */
class NetworkCallbackHolder(private val checker: NetworkStateChecker) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        // Connected means the network claims internet capability; the flag can turn false again on
        // a later change.
        checker.connected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun onLost(network: Network) {
        // Any lost network clears the flag, even before a new one reports its capabilities.
        checker.connected = false
    }
}
